/*
 * Backend stand-in: a small replacement for the app's own server, which can't be had. One HTTP
 * server on 127.0.0.1 serves what the app calls there:
 *  - POST /graphql: the app's GraphQL operations (Apollo 2), answered from the in-memory Store;
 *    each request needs "Authorization: Bearer <access token>" from the sign-in stand-in below,
 *    else it gets a GraphQL error with extensions.code UNAUTHENTICATED (what the app handles).
 *  - the sign-in stand-in for AppAuth (OIDC): /.well-known/openid-configuration, /authorize
 *    (redirects at once with a code, no login page), /token (authorization_code, refresh_token).
 *  - the storage service: PUT/GET /storage/<type>/<file> (the URLs fileUploadPresignedURLs hands out).
 *  - GET /mobile/app-version/android: the app-version check.
 *  - GET /utilities/phone-number/select/suggested: the number picker page the app opens in a WebView.
 * Start: BackendServer.main([port]) or, in tests, BackendServer.start(0) (a free port).
 */
package backend

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

object BackendServer {
    private val gson = GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private var server: HttpServer? = null
    /** The server's own address, e.g. http://127.0.0.1:8080 (issuer, storage and GraphQL base). */
    @JvmStatic var baseUrl = ""
        private set
    @JvmStatic var store = Store { baseUrl }
        private set
    /** Access tokens live this long (seconds); tests may shorten it. */
    @JvmStatic var tokenLifetime = 3600L
    private class Grant(val session: Obj, val expires: Long)
    private val codes = HashMap<String, Triple<Obj, String?, String?>>()
    private val accessTokens = HashMap<String, Grant>()
    private val refreshTokens = HashMap<String, Obj>()

    @JvmStatic fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 0)
        println("Backend stand-in listening on $baseUrl (GraphQL: $baseUrl/graphql, sign-in issuer: $baseUrl)")
    }

    /** Starts on 127.0.0.1:[port] (0 = a free port) with an empty store; returns the bound port. */
    @JvmStatic @Synchronized fun start(port: Int): Int {
        stop()
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        baseUrl = "http://127.0.0.1:${s.address.port}"
        store = Store { baseUrl }
        codes.clear(); accessTokens.clear(); refreshTokens.clear()
        s.createContext("/") { ex -> try { synchronized(this) { handle(ex) } } catch (e: Throwable) { e.printStackTrace(); send(ex, 500, "text/plain", e.toString()) } }
        s.start()
        server = s
        return s.address.port
    }

    @JvmStatic @Synchronized fun stop() { server?.stop(0); server = null }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = form(ex.requestURI.rawQuery)
        when {
            path == "/graphql" && ex.requestMethod == "POST" -> graphql(ex)
            path == "/.well-known/openid-configuration" -> json(ex, 200, mapOf("issuer" to baseUrl,
                "authorization_endpoint" to "$baseUrl/authorize", "token_endpoint" to "$baseUrl/token", "jwks_uri" to "$baseUrl/jwks",
                "response_types_supported" to listOf("code"), "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("RS256"), "scopes_supported" to listOf("openid", "profile"),
                "grant_types_supported" to listOf("authorization_code", "refresh_token"), "code_challenge_methods_supported" to listOf("S256", "plain")))
            path == "/jwks" -> json(ex, 200, mapOf("keys" to emptyList<Any>()))
            path == "/authorize" -> authorize(ex, q)
            path == "/token" && ex.requestMethod == "POST" -> token(ex, form(String(ex.requestBody.readBytes())))
            path.startsWith("/storage/") && ex.requestMethod == "PUT" -> { store.files[path] = ex.requestBody.readBytes(); store.fileTypes[path] = ex.requestHeaders.getFirst("Content-Type"); send(ex, 200, "text/plain", "") }
            path.startsWith("/storage/") -> store.files[path]?.let { send(ex, 200, "application/octet-stream", it) } ?: send(ex, 404, "text/plain", "no such file")
            path == "/mobile/app-version/android" -> json(ex, 200, mapOf("minimum" to store.minimumVersion, "recommended" to store.recommendedVersion))
            path == "/utilities/phone-number/select/suggested" -> send(ex, 200, "text/html; charset=utf-8", picker(q["countryCode"] ?: "GB"))
            else -> send(ex, 404, "text/plain", "not found")
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun graphql(ex: HttpExchange) {
        val body = gson.fromJson(String(ex.requestBody.readBytes()), Map::class.java) as Map<String, Any?>
        val grant = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { accessTokens[it] }
        val session = grant?.session?.takeIf { grant.expires > System.currentTimeMillis() && it["_ended"] != true && it["_user"] in store.users }
        val query = body["query"] as String?
        val answer = when {
            session == null -> error("You must be signed in", "UNAUTHENTICATED")
            query == null -> error("PersistedQueryNotFound", "PERSISTED_QUERY_NOT_FOUND")
            else -> try {
                session["lastActivityAt"] = Store.now()
                Graph.execute(query, body["operationName"] as String?, (body["variables"] as Map<String, Any?>?).orEmpty()) { m, f, a ->
                    store.resolve(session["_user"] as Obj, session, m, f, a)
                }
            } catch (e: graphql.parser.InvalidSyntaxException) { error(e.message ?: "Syntax error", "GRAPHQL_PARSE_FAILED") }
        }
        json(ex, 200, answer)
    }

    private fun error(message: String, code: String) = mapOf("data" to null, "errors" to listOf(mapOf("message" to message, "extensions" to mapOf("code" to code))))

    /** Signs in at once as login_hint's account (made if new), else the newest one; cb_interaction=register makes a new one. */
    private fun authorize(ex: HttpExchange, q: Map<String, String>) {
        val redirect = q["redirect_uri"] ?: return send(ex, 400, "text/plain", "redirect_uri missing")
        val hint = q["login_hint"]
        val user = hint?.let(store::userByEmail) ?: store.users.lastOrNull().takeIf { hint == null && q["cb_interaction"] != "register" }
            ?: store.createAccount(hint ?: "user${store.users.size + 1}@example.com")
        if (user["status"] == "PENDING") user["status"] = "ACTIVE" // an invited user's first sign-in accepts the invitation
        val code = UUID.randomUUID().toString()
        codes[code] = Triple(user, q["code_challenge"], q["code_challenge_method"])
        val state = q["state"]?.let { "&state=" + URLEncoder.encode(it, "UTF-8") } ?: ""
        ex.responseHeaders.add("Location", redirect + (if ('?' in redirect) "&" else "?") + "code=$code$state")
        send(ex, 302, "text/plain", "")
    }

    private fun token(ex: HttpExchange, f: Map<String, String>) {
        val session: Obj? = when (f["grant_type"]) {
            "authorization_code" -> codes.remove(f["code"])?.takeIf { (_, challenge, method) ->
                challenge == null || challenge == (if (method == "S256") Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest((f["code_verifier"] ?: "").toByteArray())) else f["code_verifier"])
            }?.let { store.newSession(it.first) }
            "refresh_token" -> refreshTokens[f["refresh_token"]]?.takeIf { it["_ended"] != true && it["_user"] in store.users }
            else -> null
        }
        if (session == null) return json(ex, 400, mapOf("error" to "invalid_grant"))
        json(ex, 200, tokens(session, f["refresh_token"]))
    }

    /** For test code: a new signed-in session of [user], as the token endpoint answers it (access_token, refresh_token, ...). */
    @JvmStatic @Synchronized fun tokensFor(user: Obj): Map<String, Any?> = tokens(store.newSession(user), null)

    private fun tokens(session: Obj, refreshToken: String?): Map<String, Any?> {
        val access = UUID.randomUUID().toString()
        accessTokens[access] = Grant(session, System.currentTimeMillis() + tokenLifetime * 1000)
        val refresh = refreshToken ?: UUID.randomUUID().toString().also { refreshTokens[it] = session }
        return mapOf("access_token" to access, "token_type" to "Bearer", "expires_in" to tokenLifetime, "refresh_token" to refresh, "scope" to "openid profile")
    }

    /** Lists numbers not yet taken in the country's range reserved for fiction; a tap posts the choice to the app. */
    private fun picker(country: String): String {
        val (prefix, count) = if (country == "US") "+1555010" to 4 else "+447700900" to 3
        val taken = store.users.flatMap { u -> (store.biz(u)["_numbers"] as List<Obj>).map { it["identity"] } }.toSet()
        val free = (100 until 1000).asSequence().map { prefix + it.toString().padStart(count, '0') }.filter { it !in taken }.take(10)
        val items = free.joinToString("\n") { n -> "<li><button onclick='pick(\"$n\",\"${Store.display(n)}\")'>${Store.display(n)}</button></li>" }
        return """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"><title>Choose your number</title></head>
            |<body><h1>Choose your number</h1><ul>$items</ul><script>
            |function pick(n, f) { window.postMessage(JSON.stringify({selectedNumber: n, selectedNumberFormatted: f}), "*"); }
            |</script></body></html>""".trimMargin()
    }

    private fun form(s: String?): Map<String, String> = s.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun json(ex: HttpExchange, code: Int, body: Any?) = send(ex, code, "application/json", gson.toJson(body))
    private fun send(ex: HttpExchange, code: Int, type: String, body: String) = send(ex, code, type, body.toByteArray())
    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
        ex.close()
    }
}
