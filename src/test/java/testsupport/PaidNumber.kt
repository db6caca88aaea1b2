package testsupport

import backend.BackendServer
import backend.Obj

/** The session's business gets a subscription and buys the business number [e164]; returns the number's id. */
@Suppress("UNCHECKED_CAST")
fun BackendSession.paidNumber(e164: String = "+447700900100"): String {
    val store = BackendServer.store
    store.setPaid(user)
    val payload = store.resolve(user, store.newSession(user), true, "purchaseNumber", mapOf("input" to mapOf("phoneNumberE164" to e164))) as Obj
    return ((payload["result"] as Obj)["phoneNumber"] as Obj)["id"] as String
}
