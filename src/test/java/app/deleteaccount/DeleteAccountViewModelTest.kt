package app.deleteaccount

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.CannedGraphqlServer

/**
 * Deleting the account through its model against a GraphQL server on 127.0.0.1
 * (chalkboard.api.url): only a deletion the server reports as PROCESSING counts as done.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountViewModelTest {

    @get:Rule
    val graphql = CannedGraphqlServer()

    private fun deleteWith(response: String): Boolean? {
        graphql.answer = response
        val model = DeleteAccountViewModel(graphql.authService)
        var result: Boolean? = null
        model.deleteResult.observeForever { result = it }
        model.deleteAccount()
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result
    }

    @Test
    fun processingDeletionIsDone() {
        assertEquals(true, deleteWith("""{"data":{"deleteAccount":{"__typename":"DeleteAccountPayload","accountDeletionStatus":"PROCESSING"}}}"""))
    }

    @Test
    fun serverErrorIsNotDone() {
        assertEquals(false, deleteWith("""{"data":null,"errors":[{"message":"Active subscription","extensions":{"code":"FORBIDDEN"}}]}"""))
    }
}
