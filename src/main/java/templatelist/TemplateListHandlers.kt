package templatelist

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.paging.EndlessScrollListener
import app.ui.toggle.SnackbarHelper
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessageTemplate
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.settings.templates.TemplatesFragment
import kotlinx.coroutines.launch

/** The rows shown while the first page loads (they have ids, so none is taken for the create row). */
object TemplatePlaceholders {
    val placeholders: List<MessageTemplate> = List(3) { MessageTemplate("placeholder-$it", "", "") }
}

/** A page of templates has arrived: the placeholders and the create row go, the page is appended. */
class TemplatesChangedHandler(private val fragment: TemplatesFragment) : (List<MessageTemplate>) -> Unit {
    override fun invoke(page: List<MessageTemplate>) {
        val adapter = fragment.templatesAdapter
        adapter.templates.removeAll { it.id == null || it in TemplatePlaceholders.placeholders }
        adapter.templates.addAll(page)
        adapter.notifyDataSetChanged()
        fragment.updateEmptyView()
    }
}

/** The list could not be loaded: the placeholders go and the error is shown. */
class FetchErrorHandler(private val fragment: TemplatesFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val adapter = fragment.templatesAdapter
        if (adapter.templates.removeAll { it in TemplatePlaceholders.placeholders }) adapter.notifyDataSetChanged()
        SnackbarHelper.show(fragment.context, fragment.getString(R.string.dialog_error_generic_message))
        fragment.updateEmptyView()
    }
}

/** The paging footer's loading row follows the view model's loading state. */
class LoadingChangedHandler(private val fragment: TemplatesFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.templatesAdapter.footerState = if (loading) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN
    }
}

/** A template was created, edited or deleted in the dialog: the list loads again from its first page. */
class TemplateActionResultHandler(private val fragment: TemplatesFragment) : (Bundle) -> Unit {
    override fun invoke(result: Bundle) {
        fragment.templatesAdapter.templates.clear()
        fragment.templatesAdapter.notifyDataSetChanged()
        fragment.viewModel.retry()
    }
}

/** The create row: opens the template dialog with no template, for the list's number. */
class TemplateAdapterCallback(private val fragment: TemplatesFragment) : () -> Unit {
    override fun invoke() {
        fragment.templateSender.openCreateTemplate(NavHostFragment.findNavController(fragment), null, fragment.viewModel.searchTerm)
    }
}

/** Loads the next page when the list is scrolled near its end. */
class TemplatesScrollListener(layoutManager: LinearLayoutManager, private val fragment: TemplatesFragment) : EndlessScrollListener(layoutManager) {
    override fun isLastPage() = !fragment.viewModel.hasNextPage
    override fun isLoading() = fragment.viewModel.loading.value == true
    override fun loadNextPage() = fragment.viewModel.fetchTemplates()
}

/** Shows the create row when the signed-in user may create templates (owners and admins). */
class CreateButtonUpdater(private val fragment: TemplatesFragment) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.templatesAdapter.setCreateButtonShown(fragment.viewModel.canCreateNewTemplate())
        }
    }
}
