package app.graphql

import app.listdetails.ListDetailsViewModel
import app.repository.CustomerExclusionEditor
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.routing.ListDetailsMode
import lu.a_2
import ou.i_2

object ListDetailsViewModelFactory : (i_2, a_2) -> Any {
    override fun invoke(scope: i_2, params: a_2): Any {
        // All three inputs come from params by position: repository, list, then mode. None of them
        // is taken from scope.
        val repo: CustomerExclusionEditor = params.a(0, CustomerExclusionEditor::class)
        val list: MessagingList = params.a(1, MessagingList::class)
        val listDetailsMode: ListDetailsMode = params.a(2, ListDetailsMode::class)
        return ListDetailsViewModel(repo, list, listDetailsMode)
    }
}
