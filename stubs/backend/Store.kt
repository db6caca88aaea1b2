/*
 * Part of the backend stand-in (see BackendServer.kt): the in-memory store behind the GraphQL
 * operations the app sends. Every answer is computed from what earlier operations stored.
 * Accounts start unpaid; only test code calls setPaid.
 */
package backend

import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class Store(private val baseUrl: () -> String) {
    private var seq = 0
    private val nodes = HashMap<String, Obj>()
    val users = ArrayList<Obj>()
    /** Bytes PUT to the storage URLs, by path. */
    val files = HashMap<String, ByteArray>()
    /** The Content-Type each PUT to the storage URLs carried, by path. */
    val fileTypes = HashMap<String, String?>()
    /** What GET /mobile/app-version/android answers; tests may raise them. */
    var minimumVersion = "4.0.4"
    var recommendedVersion = "4.0.4"

    // ---- accounts (the sign-in stand-in and tests create them) ----

    /**
     * A new owner with a new, unnamed and unpaid business that still has to pick its number. The account holds no
     * number yet, so shouldProvisionNumberOnNextLogin stays false: the app's SECOND_NUMBER_SELECTION step provisions a
     * number the user already holds (it reads the user's numbers), and an unpaid account without one goes to the pick.
     */
    fun createAccount(email: String, countryCode: String = "GB"): Obj {
        val biz = ent("Business", "name" to null, "invoiceName" to null, "countryCode" to countryCode,
            "timeZone" to "Europe/London", "accountStatus" to "ACTIVE", "subscriptionType" to "REVENUE_CAT", "_status" to "INACTIVE",
            "address" to obj("BusinessAddress", "addressLine1" to null, "addressLine2" to null, "city" to null,
                "billingCountryCode" to countryCode, "postalOrZipCode" to null, "state" to null))
        for (k in listOf("_users", "_numbers", "_customers", "_lists", "_blocked", "_calls", "_templates")) biz[k] = ArrayList<Obj>()
        biz["subscriptionEntitlements"] = { _: Args -> obj("SubscriptionEntitlements", "standard" to obj("SubscriptionEntitlement", "status" to biz["_status"])) }
        biz["primaryPhoneNumber"] = { _: Args -> biz.l("_numbers").firstOrNull() }
        biz["phoneNumber"] = { _: Args -> biz.l("_numbers").firstOrNull()?.get("identityDisplay") }
        biz["phoneNumbers"] = { a: Args -> conn(biz.l("_numbers"), a, "PhoneNumber") }
        biz["canProvisionPhoneNumber"] = { _: Args -> provision(biz, "REACHED_PHONE_NUMBER_LIMIT", biz.l("_numbers").size < 10) }
        biz["canProvisionUser"] = { _: Args -> provision(biz, "REACHED_USER_LIMIT", biz.l("_users").size < 10) }
        return addUser(biz, email, "OWNER", "ACTIVE").also { it["isPurchasingUser"] = true }
    }

    /** Test code only: the business of [user] gets (or loses) an active subscription. */
    fun setPaid(user: Obj, paid: Boolean = true) { biz(user)["_status"] = if (paid) "ACTIVE" else "INACTIVE" }

    /** Stripe's side of the card sheet (its stand-in confirms the setup intent here): the card becomes the business's card on file. */
    fun confirmSetupIntent(clientSecret: String, cardNumber: String, expiry: String) {
        val biz = node(clientSecret.removePrefix("seti_").removeSuffix("_secret")) ?: throw GqlError("No such setup intent", "NOT_FOUND")
        // The card number and expiry are stored exactly as given, with no check of their form or
        // date; Stripe itself rejects a card number that fails its checks or an expiry date
        // already past.
        biz["_cardEnding"] = cardNumber.takeLast(4); biz["_cardExpiry"] = expiry
    }

    fun userByEmail(email: String) = users.firstOrNull { it["email"] == email }

    private fun addUser(biz: Obj, email: String, role: String, status: String): Obj {
        val u = ent("User", "email" to email, "fullName" to null, "informalName" to null, "avatar" to null, "role" to role,
            "status" to status, "phoneNumberDisplay" to null, "phoneNumberE164" to null, "phoneNumberCountryCode" to biz["countryCode"],
            "phoneNumberLastChangedAt" to null, "shouldProvisionNumberOnNextLogin" to false, "isPurchasingUser" to false,
            "business" to biz, "_biz" to biz)
        u["voipClientId"] = "client-${u["id"]}"
        u["phoneNumbers"] = { a: Args -> conn(biz.l("_numbers").filter { u in it.l("_users") }, a, "PhoneNumber") }
        biz.l("_users") += u; users += u
        return u
    }

    private fun provision(biz: Obj, limit: String, below: Boolean) = obj("ProvisionStatus",
        "status" to if (biz["_status"] == "ACTIVE" && below) "ALLOWED" else "NOT_ALLOWED",
        "reason" to if (biz["_status"] != "ACTIVE") "SUBSCRIPTION_NOT_ACTIVE" else if (below) "PASSED_CHECKS" else limit)

    // ---- inbound traffic the real server gets from the phone network (for tests and demos) ----

    /** A customer at [from] texts the business number [numberId]. */
    fun receiveMessage(numberId: String, from: String, text: String): Obj =
        addMessage(conversation(node(numberId)!!, from), "CUSTOMER", obj("TextConversationMessageContent", "type" to "FREE_TEXT", "message" to text, "source" to null), unread = true)

    /** A customer at [from] leaves a voicemail ([audio], with its [transcription]) on the business number [numberId]. */
    fun receiveVoicemail(numberId: String, from: String, audio: ByteArray, transcription: String?): Obj {
        val path = "/storage/VOICEMAIL/${files.size}.mp3"; files[path] = audio
        return addMessage(conversation(node(numberId)!!, from), "CUSTOMER", obj("VoicemailReceivedConversationMessageContent", "type" to "VOICEMAIL",
            "url" to "${baseUrl()}$path", "transcription" to transcription), unread = true)
    }

    /** A customer at [from] sends a contact card ([vcf], a vCard named [name]) to the business number [numberId]. */
    fun receiveContactCard(numberId: String, from: String, name: String, vcf: String): Obj {
        val path = "/storage/MMS/${files.size}.vcf"; files[path] = vcf.toByteArray()
        return addMessage(conversation(node(numberId)!!, from), "CUSTOMER", obj("ContactConversationMessageContent", "type" to "CONTACT", "url" to "${baseUrl()}$path",
            "metadata" to obj("MediaMetadata", "mimeType" to "text/vcard", "name" to name, "size" to vcf.length, "initials" to name.split(' ').mapNotNull { it.firstOrNull() }.joinToString(""))), unread = true)
    }

    /** A customer at [from] calls the business number [numberId]; outcome ANSWERED or MISSED. */
    fun receiveCall(numberId: String, from: String, outcome: String, seconds: Int = 0): Obj {
        val number = node(numberId)!!; val biz = number["_biz"] as Obj
        val call = ent("CallActivity", "businessId" to biz["id"], "business" to biz, "direction" to "INBOUND", "outcome" to outcome,
            "durationSeconds" to seconds, "businessPhoneNumberE164" to number["identity"], "customerPhoneNumberE164" to from,
            "createdAt" to now(), "_number" to number)
        call["customer"] = { _: Args -> customerOf(biz, from) }
        call["customerContact"] = { _: Args -> contactOf(biz, from) }
        call["customerPhoneNumberIsBlocked"] = { _: Args -> blocked(biz, from) }
        biz.l("_calls").add(0, call)
        addMessage(conversation(number, from), "CUSTOMER", obj(if (outcome == "MISSED") "MissedCallConversationMessageContent" else "AnsweredCallConversationMessageContent",
            "type" to if (outcome == "MISSED") "MISSED_CALL" else "ANSWERED_CALL"), unread = outcome == "MISSED")
        return call
    }

    // ---- GraphQL ----

    fun resolve(me: Obj, session: Obj, mutation: Boolean, f: String, a: Args): Any? =
        if (mutation) mutate(me, session, f, a) else query(me, session, f, a)

    private fun query(me: Obj, session: Obj, f: String, a: Args): Any? {
        val biz = biz(me)
        return when (f) {
            "me" -> me
            "node" -> node(a.s("id")).takeIf { it != null && (it["_biz"] ?: it) === biz }
            "timeZones" -> ZoneId.getAvailableZoneIds().filter { '/' in it }.sorted()
            "appConfigurations" -> when (a["configKey"]) {
                "FILE_UPLOAD" -> obj("UploadFileConfigurations", "maximumFileSize" to 5 * 1024 * 1024)
                "AVATAR_UPLOAD" -> obj("UploadAvatarConfigurations", "maximumAvatarSize" to 2 * 1024 * 1024)
                else -> obj("AppConfigError", "configKey" to a["configKey"], "message" to "No configuration for ${a["configKey"]}")
            }
            "billingInformation" -> billing(biz)
            "account" -> obj("Account", "plan" to obj("Plan", "subscription" to obj("Subscription",
                "entitlement" to obj("SubscriptionEntitlement", "status" to biz["_status"]))))
            "stripeSecretsAndKeys" -> obj("StripeSecretsAndKeys", "ephemeralKey" to "ek_${session["id"]}", "publishableKey" to "pk_standin",
                "setupIntentClientSecret" to "seti_${biz["id"]}_secret", "stripeCustomerId" to "cus_${biz["id"]}")
            "blockedContacts" -> obj("BlockedContactsPayload", "blockedContacts" to biz.l("_blocked"))
            "callActivities" -> conn(biz.l("_calls").filter { c -> c["_number"] === numberOrNull(me, a) &&
                (a.o("filter")?.get("outcome")?.let { it == c["outcome"] } ?: true) }, a, "CallActivity")
            "conversations" -> conn(convs(me, a), a, "Conversation")
            "conversationsByFilter" -> conn(convs(me, a).filter { c -> matches(biz, c["_identity"] as String, a.o("filter")?.s("nameOrIdentity")) }, a, "Conversation")
            "conversationMessages" -> { val types = a.o("filter")?.get("contentType") as List<*>?
                conn(conv(biz, a.s("conversationId")).l("_messages").asReversed().filter { types == null || (it["content"] as Obj)["type"] in types }, a, "ConversationMessage") }
            "conversationByPhoneNumber" -> obj("ConversationPayload", "conversation" to numberOrNull(me, a)?.l("_convs")?.firstOrNull { it["_identity"] == e164(a.s("phoneNumber")) })
            "fetchConversationByCustomerContact" -> { val c = contact(biz, a.s("customerContactId"))
                obj("ConversationPayload", "conversation" to numberOrNull(me, a)?.l("_convs")?.firstOrNull { it["_identity"] == c["identity"] }) }
            "customers" -> conn(customers(biz, a.o("filter")), a, "Customer")
            "customerByPhoneNumber" -> customerOf(biz, e164(a.s("phoneNumber")))
            "customersData" -> conn(customers(biz, a.o("filter").orEmpty() + ("nameOrIdentity" to (a["search"] ?: a.o("filter")?.get("nameOrIdentity")))), mapOf("first" to 50, "after" to a.s("pageToken")?.ifEmpty { null }), "Customer").let {
                obj("CustomersData", "nodes" to (it.l("edges")).map { e -> e["node"] }, "endOfPage" to ((it["pageInfo"] as Obj)["hasNextPage"] == false), "pageToken" to (it["pageInfo"] as Obj)["endCursor"]) }
            "getCustomerFromVCF" -> vcf(a.s("vcf").orEmpty())
            "lists" -> conn(lists(biz, a.o("filter")), a, "List")
            "conversationMessageTemplates" -> conn(biz.l("_templates").filter { it["_number"] == numberOrNull(me, a)?.get("id") && (it["name"] as String).contains(a.s("searchTerm").orEmpty(), true) }, a, "ConversationMessageTemplate")
            "fetchVoicemailGreetings" -> number(me, a).let { n -> obj("VoicemailGreetingsPayload",
                "voicemailStatus" to (n["voicemail"] as Obj)["voicemailStatus"], "voicemailGreetings" to n.l("_greetings")) }
            "fileUploadPresignedURLs" -> obj("PresignedURLsPayload", "presignedURLs" to (a["files"] as List<String>).map {
                obj("PresignedURL", "file" to it, "url" to "${baseUrl()}/storage/${a["type"] ?: "MMS"}/$it") })
            "phoneNumberAvatars" -> obj("PhoneNumberAvatars", "icons" to ICONS.map(::icon), "colours" to COLOURS.keys.map(::colour))
            "phoneNumbers" -> conn(biz.l("_numbers"), a, "PhoneNumber")
            "usersInBusiness" -> obj("UsersInBusinessPayload", "users" to biz.l("_users").filter { u -> a.o("filters")?.s("userId")?.let { u.isId(it) } ?: true })
            "validateUsersInvitationFields" -> (a.o("input")!!["invitesToValidate"] as List<Args>).partition { inviteError(it.s("email")) == null }.let { (ok, bad) ->
                obj("ValidateInvitesPayload", "validInvites" to ok.map { obj("ValidInvite", "email" to it["email"]) },
                    "invalidInvites" to bad.map { obj("InvalidInvite", "email" to it["email"], "reasonForFailure" to inviteError(it.s("email"))!!.first, "errorMessage" to inviteError(it.s("email"))!!.second) }) }
            "sessions" -> obj("SessionConnection", "current" to session).apply { putAll(conn(me.l("_sessions").filter { it["_ended"] != true }.asReversed(), a, "Session")) }
            else -> throw GqlError("Cannot query field \"$f\" on type \"Query\".", "GRAPHQL_VALIDATION_FAILED")
        }
    }

    private fun mutate(me: Obj, session: Obj, f: String, a: Args): Any? {
        val biz = biz(me)
        val input = a.o("input") ?: emptyMap()
        return when (f) {
            // session and account
            "endCurrentSession" -> session.also { it["_ended"] = true }
            "endSession" -> me.l("_sessions").one { it.isId(a["id"]) }.also { it["_ended"] = true }
            "endOtherSessions" -> me.l("_sessions").filter { it !== session }.onEach { it["_ended"] = true }.size
            "refreshVoipAccessToken" -> obj("VoipAccessToken", "accessToken" to "voip-${me["voipClientId"]}-${UUID.randomUUID()}")
            "updateFirebaseToken" -> me.also { it["_firebaseToken"] = a["token"] }
            "deleteAccount" -> { (if (me["role"] == "OWNER") biz.l("_users").toList() else listOf(me)).forEach { u -> users -= u; biz.l("_users") -= u; (u["_sessions"] as List<Obj>?)?.forEach { it["_ended"] = true } }
                obj("DeleteAccountPayload", "accountDeletionStatus" to "PROCESSING") }
            "cancelSubscription" -> (biz["_status"] == "ACTIVE").also { if (it) biz["_cancel"] = true }
            "renewSubscription" -> obj("RenewSubscriptionPayload", "subscriptionStatus" to biz["_status"]).also { biz["_cancel"] = false }
            "resubscribeBusiness" -> if (biz["_status"] == "ACTIVE") obj("ResubscribePayload", "result" to "SUCCESS", "errorMessage" to null)
                else obj("ResubscribePayload", "result" to "ERROR", "errorMessage" to "No payment method on file")
            "purchaseNumber" -> purchase(me, input.s("phoneNumberE164"))
            // business and user
            "createBusinessForCurrentUser" -> obj("CreateBusinessPayload", "business" to biz.also { it["name"] = input.s("name") })
            "updateBusiness" -> obj("UpdateBusinessPayload", "business" to biz.also { b ->
                input.forEach { (k, v) -> if (k in listOf("name", "timeZone", "invoiceName")) b[k] = v else (b["address"] as Obj)[k] = v } })
            "setBusinessTimeZone" -> obj("UpdateBusinessPayload", "business" to biz.also { it["timeZone"] = a.s("timeZone") })
            "updateUserNames" -> me.also { it["fullName"] = a["fullName"]; it["informalName"] = a["informalName"] }
            "changeEmailAddress" -> me.also {
                val email = a.s("newEmailAddress").orEmpty()
                if (!EMAIL.matches(email)) throw GqlError("Invalid email address", "USER_INVALID_EMAIL")
                if (userByEmail(email) != null) throw GqlError("Email address already in use", "USER_EMAIL_ALREADY_EXISTS")
                it["email"] = email }
            "changePhoneNumber" -> { val e164 = e164(a.s("newPhoneNumber")) ?: throw GqlError("Invalid phone number")
                me["phoneNumberE164"] = e164; me["phoneNumberDisplay"] = display(e164); me["phoneNumberCountryCode"] = a["countryCode"]; me["phoneNumberLastChangedAt"] = now()
                obj("ChangePhoneNumberPayload") }
            "updateUser" -> biz.l("_users").one { it.isId(input["id"]) }.also { u ->
                listOf("fullName", "status", "role").forEach { k -> if (k in input) u[k] = input[k] }
                if ("avatar" in input) u["avatar"] = input.s("avatar")?.let { "${baseUrl()}/storage/AVATAR/$it" } }
            "inviteUsersToBusiness" -> (input["usersToInvite"] as List<Args>).partition { inviteError(it.s("email")) == null }.let { (ok, bad) ->
                obj("InviteUsersPayload", "invitedUsers" to ok.map { i -> addUser(biz, i.s("email")!!, i.s("role") ?: "USER", "PENDING").also { u -> u["id"] = u["email"]  // an invitation goes by its email
                    (i["phoneNumberIds"] as List<String>?)?.forEach { numberUsers(biz, it).addIfAbsent(u) } } },
                    "invalidUsers" to bad.map { obj("InvalidUser", "email" to it["email"], "reasonForFailure" to inviteError(it.s("email"))!!.first, "errorMessage" to inviteError(it.s("email"))!!.second) }) }
            "cancelUserInvitationToBusiness" -> { val u = biz.l("_users").firstOrNull { it.isId(input["id"]) && it["status"] == "PENDING" }
                    ?: throw GqlError("Invitation not found", "NOT_FOUND")
                removeUser(biz, u); obj("CancelInvitationPayload", "cancelledInvitationsCount" to 1) }
            "deleteUserFromBusiness" -> { val u = biz.l("_users").one { it.isId(input["userIdToDelete"]) }
                if (me["role"] == "USER" || u["role"] == "OWNER") throw GqlError("Not allowed", "FORBIDDEN")
                removeUser(biz, u); obj("DeleteUserPayload", "deletedUsersCount" to 1) }
            // phone numbers
            "updatePhoneNumberDetails" -> obj("UpdatePhoneNumberPayload", "phoneNumber" to node(input.s("phoneNumberId"))!!.also { n ->
                input.o("patch")!!.forEach { (k, v) -> n[if (k == "name") k else "_$k"] = v } })
            "deletePhoneNumbers" -> count("deletedCount", (input["ids"] as List<String>).count { id -> biz.l("_numbers").removeIf { it.isId(id) } })
            "addPhoneNumbersToUser" -> count("addedCount", (input["phoneNumberIds"] as List<String>).count { numberUsers(biz, it).addIfAbsent(user(biz, input.s("userId"))) })
            "removePhoneNumbersFromUser" -> count("deletedCount", (input["phoneNumberIds"] as List<String>).count { numberUsers(biz, it).remove(user(biz, input.s("userId"))) })
            "addUsersToPhoneNumber" -> count("addedCount", (input["userIds"] as List<String>).count { numberUsers(biz, input.s("phoneNumberId")).addIfAbsent(user(biz, it)) })
            "removeUsersFromPhoneNumber" -> count("deletedCount", (input["userIds"] as List<String>).count { numberUsers(biz, input.s("phoneNumberId")).remove(user(biz, it)) })
            "makeOutgoingVoipCallRequest" -> obj("MakeOutgoingVoipCallRequestPayload", "phoneNumber" to input["phoneNumber"],
                "callStatus" to when { e164(input.s("phoneNumber")) == null -> "BAD_USER_INPUT"; blocked(biz, e164(input.s("phoneNumber"))) -> "FORBIDDEN"; else -> "ACCEPTED" })
            // settings of a number
            "setAutoReplyStatus" -> autoReply(me, input).also { it["autoReplyStatus"] = input["status"] }
            "setAutoReplyMessage" -> autoReply(me, input).also { it["autoReplyMessage"] = input.s("content").let(::notBlank) }
            "setOutOfHoursAutoReplyStatus" -> settings(me, input).also { it["outOfHoursAutoReplyStatus"] = input["status"] }
            "setOutOfHoursAutoReplyMessage" -> settings(me, input).also { it["outOfHoursAutoReplyMessage"] = input.s("content").let(::notBlank) }
            "setOutOfHoursVoicemailStatus" -> settings(me, input).also { it["outOfHoursVoicemailStatus"] = input["status"] }
            "setVoicemailStatus" -> (number(me, input)["voicemail"] as Obj).also { it["voicemailStatus"] = input["status"] }
            "setVoicemailTranscriptionStatus" -> (number(me, input)["voicemail"] as Obj).also { it["voicemailTranscriptionStatus"] = input["status"] }
            "setWorkingHoursStatus" -> (number(me, input)["workingHours"] as Obj).also { it["status"] = input["status"] }.let {
                obj("SetWorkingHoursStatusPayload", "status" to it["status"], "workingHours" to it["settings"]) }
            "setDailyWorkingHours", "setDailyWorkingHoursStatus" -> settings(me, input).also { s ->
                val days = s.l("workingHours")
                val targets = if (input["applyToAllActiveDays"] == true) days.filter { it["status"] == "ENABLED" || it["weekDay"] == input["day"] } else days.filter { it["weekDay"] == input["day"] }
                for (d in targets) if (f == "setDailyWorkingHoursStatus") d["status"] = input["status"] else { d["start"] = input["startTime"]; d["end"] = input["endTime"]; d["status"] = "ENABLED" }
            }.let { obj("SetDailyWorkingHoursPayload", "workingHours" to it) }
            "createVoicemailGreeting" -> number(me, input).let { n ->
                val name = input.s("name").let(::notBlank)
                if (n.l("_greetings").any { it["name"] == name }) throw GqlError("A greeting named $name already exists")
                obj("VoicemailGreetingPayload", "voicemailGreeting" to greeting(n, name, Base64.getDecoder().decode(input.s("greetingBase64").orEmpty()))) }
            "renameVoicemailGreeting" -> number(me, input).let { n -> val name = input.s("name").let(::notBlank)
                if (n.l("_greetings").any { it["name"] == name && it["id"] != input["id"] }) throw GqlError("A greeting named $name already exists")
                obj("VoicemailGreetingPayload", "voicemailGreeting" to n.l("_greetings").one { it.isId(input["id"]) }.also { it["name"] = name }) }
            "deleteVoicemailGreeting" -> number(me, input).let { n -> count("deletedCount", if (n.l("_greetings").removeIf { it.isId(input["id"]) && it["editable"] == true }) 1 else 0)
                .also { val standard = n.l("_greetings").first { it["editable"] == false }["id"]  // a deleted default falls back to the standard greeting
                    for (k in listOf("_missedGreeting", "_oohGreeting")) if (n.l("_greetings").none { it["id"] == n[k] }) n[k] = standard } }
            "setDefaultVoicemailGreeting" -> number(me, input).let { n -> obj("VoicemailGreetingPayload", "voicemailGreeting" to n.l("_greetings").one { it.isId(input["id"]) }.also { n["_missedGreeting"] = it["id"] }) }
            "setOutOfHoursDefaultVoicemailGreeting" -> number(me, input).let { n -> obj("VoicemailGreetingPayload",
                "voicemailGreeting" to n.l("_greetings").one { it.isId(input["voicemailGreetingId"]) }.also { n["_oohGreeting"] = it["id"] }) }
            "createConversationMessageTemplate" -> { val t = input.o("conversationMessageTemplate")!!; val n = number(me, input)["id"]
                if (biz.l("_templates").any { it["_number"] == n && it["name"] == t["name"] }) throw GqlError("A template with this name already exists", "CONVERSATION_MESSAGE_TEMPLATE_ALREADY_EXISTS")
                obj("TemplatePayload", "conversationMessageTemplate" to ent("ConversationMessageTemplate", "name" to t["name"], "content" to t["content"], "_number" to n, "_biz" to biz).also { biz.l("_templates") += it }) }
            "updateConversationMessageTemplate" -> { val t = biz.l("_templates").one { it.isId(input["id"]) }; val p = input.o("patch")!!
                if (biz.l("_templates").any { it !== t && it["_number"] == t["_number"] && it["name"] == p["name"] }) throw GqlError("A template with this name already exists", "CONVERSATION_MESSAGE_TEMPLATE_ALREADY_EXISTS")
                t.putAll(p); obj("TemplatePayload", "conversationMessageTemplate" to t) }
            "deleteConversationMessageTemplates" -> count("deletedCount", (input["ids"] as List<String>).count { id -> biz.l("_templates").removeIf { it.isId(id) } })
            // conversations
            "createConversation", "createConversationByPhoneNumber" -> { val c = input.o("conversation")!!
                val identity = c.s("phoneNumber") ?: contact(biz, c.s("customerContactId"))["identity"] as String
                val conv = conversation(number(me, input), e164(identity) ?: throw GqlError("Invalid phone number"))
                send(conv, c); obj("CreateConversationPayload", "conversation" to conv) }
            "createConversationMessage" -> { val m = input.o("conversationMessage")!!
                obj("CreateConversationMessagePayload", "conversationMessage" to send(conv(biz, m.s("conversationId")), m)) }
            "resendConversationMessage" -> obj("ResendConversationMessagePayload", "conversationMessage" to message(biz, input.s("id")).also { it["deliveryStatus"] = "SEND_SUCCESS" })
            "forwardConversationMessage" -> { val m = message(biz, input.s("conversationMessageId"))
                val conv = conversation(number(me, input), e164(input.s("customerContactIdentity")) ?: throw GqlError("Invalid phone number"))
                addMessage(conv, "BUSINESS", LinkedHashMap(m["content"] as Obj)); obj("ForwardConversationMessagePayload", "conversationId" to conv["id"]) }
            "deleteConversationMessage" -> { val m = message(biz, input.s("id") ?: a.s("id"))
                (m["_conv"] as Obj).l("_messages").remove(m); obj("DeleteConversationMessagePayload", "type" to (m["content"] as Obj)["type"]) }
            "markConversationAsRead" -> obj("MarkConversationAsReadPayload", "conversation" to conv(biz, input.s("id")).also { it["unreadCount"] = 0 })
            "deleteConversations" -> count("deletedCount", (input["ids"] as List<String>).count { id -> biz.l("_numbers").any { n -> n.l("_convs").removeIf { it.isId(id) } } })
            // customers, blocking, lists
            "createCustomers" -> createCustomers(biz, input["customers"] as List<Args>)
            "updateCustomer" -> updateCustomer(biz, customer(biz, input.s("id")), input.o("patch")!!)
            "deleteCustomers" -> count("deletedCount", (input["ids"] as List<String>).count { id -> biz.l("_customers").removeIf { it.isId(id) } })
            "blockCustomer" -> customer(biz, input.s("customerId")).also { c -> contacts(c).forEach { block(biz, it["identity"] as String, it["medium"] as String, input["deleteCallsAndConversations"] == true) } }
            "unblockCustomer" -> customer(biz, a.s("customerId")).also { c -> contacts(c).forEach { id -> biz.l("_blocked").removeIf { it["identity"] == id["identity"] } } }
            "blockNumber" -> obj("BlockedContactsPayload", "blockedContacts" to biz.l("_blocked").also {
                block(biz, e164(input.s("phoneNumber")) ?: throw GqlError("Invalid phone number"), "PHONE", input["deleteCallsAndConversations"] == true) })
            "unblockNumber" -> obj("BlockedContactsPayload", "blockedContacts" to biz.l("_blocked").also { l -> l.removeIf { it["identity"] == e164(a.s("phoneNumber")) } })
            "createList" -> input.o("list")!!.let { l -> obj("ListPayload", "list" to ent("List", "name" to listName(biz, l.s("name"), null), "_biz" to biz,
                "_members" to LinkedHashSet((l["customerIds"] as List<String>?).orEmpty().map { customer(biz, it) })).also { list ->
                    list["customersTotalCount"] = { _: Args -> list.members().size }; biz.l("_lists") += list }) }
            "updateList" -> obj("ListPayload", "list" to list(biz, input.s("id")).also { it["name"] = listName(biz, input.o("patch")!!.s("name"), it) })
            "deleteLists" -> count("deletedCount", (input["ids"] as List<String>).count { id -> biz.l("_lists").removeIf { it.isId(id) } })
            "addCustomerToList" -> list(biz, input.s("listId")).members().add(customer(biz, input.s("customerId"))).let { obj("AddCustomerToListPayload", "createdAt" to now()) }
            "removeCustomerFromList" -> list(biz, input.s("listId")).members().remove(customer(biz, input.s("customerId"))).let { obj("RemoveCustomerFromListPayload", "removedAt" to now()) }
            "sendBroadcastMessage" -> number(me, input).let { n -> obj("SendBroadcastMessagePayload", "messageCount" to list(biz, input.s("listId")).members()
                .flatMap { c -> contacts(c).filter { it["medium"] == "PHONE" } }.onEach { send(conversation(n, it["identity"] as String), mapOf("message" to input.s("message"))) }.size) }
            "deleteFiles" -> count("deletedCount", (input["fileKeys"] as List<String>).count { files.remove("/storage/${input["type"] ?: "MMS"}/${it.substringAfterLast('/')}") != null })
            else -> throw GqlError("Cannot query field \"$f\" on type \"Mutation\".", "GRAPHQL_VALIDATION_FAILED")
        }
    }

    // ---- numbers, settings, greetings ----

    private fun purchase(me: Obj, e164: String?): Obj {
        val biz = biz(me)
        if (biz["_status"] != "ACTIVE") throw GqlError("The subscription is not active", "FORBIDDEN")
        val id = e164(e164) ?: throw GqlError("Invalid phone number")
        if (users.any { u -> biz(u).l("_numbers").any { it["identity"] == id } }) throw GqlError("This number is no longer available")
        val n = ent("PhoneNumber", "name" to "Business line", "identity" to id, "identityDisplay" to display(id), "supportsSendingMessages" to true,
            "_icon" to "HASHTAG", "_colour" to "BLUE", "_biz" to biz, "_users" to arrayListOf(me), "_convs" to ArrayList<Obj>(), "_greetings" to ArrayList<Obj>(),
            "autoReply" to obj("AutoReply", "autoReplyStatus" to "DISABLED", "autoReplyMessage" to "Sorry we missed your call, we'll get back to you soon."),
            "voicemail" to obj("Voicemail", "voicemailStatus" to "ENABLED", "voicemailTranscriptionStatus" to "DISABLED"))
        val settings = obj("WorkingHoursSettings", "outOfHoursAutoReplyStatus" to "DISABLED", "outOfHoursAutoReplyMessage" to "We're closed right now, we'll reply when we open.",
            "outOfHoursVoicemailStatus" to "DISABLED", "workingHours" to DAYS.map { d -> obj("DailyWorkingHours", "day" to d.lowercase().replaceFirstChar(Char::uppercase),
                "weekDay" to d, "start" to "09:00", "end" to "17:00", "status" to if (d == "SATURDAY" || d == "SUNDAY") "DISABLED" else "ENABLED") })
        n["workingHours"] = obj("WorkingHours", "status" to "DISABLED", "settings" to settings)
        settings["outOfHoursVoicemailGreetingName"] = { _: Args -> n.l("_greetings").firstOrNull { it["id"] == n["_oohGreeting"] }?.get("name") }
        (n["autoReply"] as Obj)["autoReplyWorkingHoursStatus"] = { _: Args -> settings["outOfHoursAutoReplyStatus"] }
        (n["voicemail"] as Obj)["voicemailWorkingHoursStatus"] = { _: Args -> settings["outOfHoursVoicemailStatus"] }
        n["avatarIcon"] = { _: Args -> icon(n["_avatarIcon"] as String? ?: n["_icon"] as String) }
        n["avatarColour"] = { _: Args -> colour(n["_avatarColour"] as String? ?: n["_colour"] as String) }
        n["users"] = { a: Args -> conn(n.l("_users"), a, "User") }
        val standard = greeting(n, "Standard greeting", ByteArray(0)).also { it["editable"] = false }
        n["_missedGreeting"] = standard["id"]; n["_oohGreeting"] = standard["id"]
        biz.l("_numbers") += n
        me["shouldProvisionNumberOnNextLogin"] = false
        return obj("PurchaseNumberPayload", "result" to obj("PurchaseNumberResult", "phoneNumber" to n, "phoneNumberE164" to id))
    }

    private fun greeting(n: Obj, name: String, audio: ByteArray): Obj = ent("VoicemailGreeting", "name" to name, "editable" to true, "_biz" to n["_biz"]).also { g ->
        g["url"] = "${baseUrl()}/storage/CALL_GREETING/${g["id"]}.mp3"; files["/storage/CALL_GREETING/${g["id"]}.mp3"] = audio
        g["enabled"] = { _: Args -> n["_missedGreeting"] == g["id"] }
        g["isEnabledForWorkingHours"] = { _: Args -> n["_oohGreeting"] == g["id"] }
        n.l("_greetings") += g
    }

    private fun autoReply(me: Obj, a: Args) = number(me, a)["autoReply"] as Obj
    private fun settings(me: Obj, a: Args) = (number(me, a)["workingHours"] as Obj)["settings"] as Obj
    private fun numberUsers(biz: Obj, id: String?) = (biz.l("_numbers").firstOrNull { it.isId(id) } ?: throw GqlError("Unknown phone number", "NOT_FOUND")).l("_users")
    private fun user(biz: Obj, id: String?) = biz.l("_users").firstOrNull { it.isId(id) } ?: throw GqlError("Unknown user", "NOT_FOUND")
    private fun removeUser(biz: Obj, u: Obj) { biz.l("_users") -= u; users -= u; biz.l("_numbers").forEach { it.l("_users") -= u } }
    private fun inviteError(email: String?) = when {
        email == null || !EMAIL.matches(email) -> "BAD_USER_INPUT" to "Invalid email address"
        userByEmail(email) != null -> "USER_ALREADY_EXISTS" to "A user with this email already exists"
        else -> null
    }

    /** The number named by phoneNumberId (id or nodeId), else the user's first one. */
    private fun number(me: Obj, a: Args): Obj = biz(me).l("_numbers").let { ns ->
        val id = a["phoneNumberId"] ?: a["phoneNumberID"]
        (if (id == null) ns.firstOrNull { me in it.l("_users") } else ns.firstOrNull { it.isId(id) })
    } ?: throw GqlError("Unknown phone number", "NOT_FOUND")

    private fun numberOrNull(me: Obj, a: Args) = try { number(me, a) } catch (e: GqlError) { null }

    private fun icon(key: String) = obj("PhoneNumberAvatarIconItem", "key" to key, "svgDataB64" to Base64.getEncoder().encodeToString(SVG.toByteArray()), "pngDataB64" to PNG,
        "androidDrawableDataB64" to Base64.getEncoder().encodeToString(PNG.toByteArray()))
    private fun colour(key: String) = obj("PhoneNumberAvatarColourItem", "key" to key, "foreground" to "#FFFFFF", "background" to COLOURS[key])

    private fun billing(biz: Obj): Obj {
        val users = biz.l("_users").size; val numbers = biz.l("_numbers").size
        fun money(n: Int) = "%.2f".format(n / 100.0)
        // The card on file and the invoices are the business's own (_cardEnding, _cardExpiry, _invoices: none until data sets them).
        return obj("BillingInformation", "cardEnding" to biz["_cardEnding"], "cardExpiryDate" to biz["_cardExpiry"],
            "billingHistory" to (biz["_invoices"] ?: emptyList<Obj>()),
            "nextBillingDate" to if (biz["_status"] == "ACTIVE") FMT.format(Instant.now().plusSeconds(30L * 86400)) else null,
            "currentPlan" to obj("CurrentPlan", "numberOfUsers" to users, "usersTotalCost" to money(users * 1000),
                "numberOfPhoneNumbers" to numbers, "phoneNumbersTotalCost" to money(numbers * 500), "totalCost" to money(users * 1000 + numbers * 500)),
            // A subscription cancelled at the period's end stands as CANCELLED on the bill (renewable) while it still entitles.
            "subscriptionStatus" to if (biz["_cancel"] == true && biz["_status"] == "ACTIVE") "CANCELLED" else biz["_status"],
            "subscriptionExpirationDate" to null, "cancelAtPeriodEnd" to (biz["_cancel"] == true),
            "countryCode" to biz["countryCode"], "subscriptionCurrency" to if (biz["countryCode"] == "GB") "GBP" else "USD")
    }

    // ---- conversations ----

    private fun convs(me: Obj, a: Args) = numberOrNull(me, a)?.l("_convs").orEmpty().sortedByDescending { it["lastActivityAt"] as String }

    private fun conversation(number: Obj, identity: String): Obj = number.l("_convs").firstOrNull { it["_identity"] == identity } ?: run {
        val biz = number["_biz"] as Obj
        ent("Conversation", "customerContactIdentityDisplay" to display(identity), "lastActivityAt" to now(), "unreadCount" to 0,
            "_identity" to identity, "_biz" to biz, "_messages" to ArrayList<Obj>()).also { c ->
            c["customer"] = { _: Args -> customerOf(biz, identity) }
            c["customerContact"] = { _: Args -> contactOf(biz, identity) }
            c["customerContactIdentityIsBlocked"] = { _: Args -> blocked(biz, identity) }
            c["lastMessage"] = { _: Args -> c.l("_messages").lastOrNull()?.let { (it["content"] as Obj).let { x -> x["message"] ?: x["type"] } } }
            c["recentMessages"] = { a: Args -> conn(c.l("_messages").asReversed(), a, "ConversationMessage") }
            number.l("_convs") += c
        }
    }

    private fun send(conv: Obj, m: Args): Obj? {
        var last: Obj? = null
        m.s("message")?.takeIf { it.isNotBlank() }?.let { last = addMessage(conv, "BUSINESS", obj("TextConversationMessageContent", "type" to "FREE_TEXT", "message" to it, "source" to null)) }
        for (media in (m["media"] as List<Args>?).orEmpty()) {
            val type = media.s("type")!!; val key = media.s("fileKey")!!
            media.o("customerContactDetails")?.let { files["/storage/MMS/$key"] = vcard(it).toByteArray() }
            val url = "${baseUrl()}/storage/MMS/$key"; val size = files["/storage/MMS/$key"]?.size ?: 0
            val meta = obj("MediaMetadata", "mimeType" to mime(key), "name" to (media["name"] ?: key), "width" to media["width"],
                "height" to media["height"], "length" to media["length"], "size" to size, "initials" to media.s("name")?.split(' ')?.mapNotNull { it.firstOrNull() }?.joinToString(""))
            val typename = type.lowercase().split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "ConversationMessageContent"
            last = addMessage(conv, "BUSINESS", obj(typename, "type" to type, "url" to url, "metadata" to meta))
        }
        return last ?: throw GqlError("A message needs text or media")
    }

    private fun addMessage(conv: Obj, from: String, content: Obj, unread: Boolean = false): Obj {
        val blocked = blocked(conv["_biz"] as Obj, conv["_identity"] as String)
        val m = ent("ConversationMessage", "createdAt" to now(), "from" to from, "content" to content, "_conv" to conv, "_biz" to conv["_biz"],
            "deliveryStatus" to if (from == "CUSTOMER") "DELIVER_SUCCESS" else if (blocked) "SEND_FAILED" else "SEND_SUCCESS")
        conv.l("_messages") += m; conv["lastActivityAt"] = m["createdAt"]
        if (unread) conv["unreadCount"] = (conv["unreadCount"] as Int) + 1
        return m
    }

    private fun conv(biz: Obj, id: String?) = node(id)?.takeIf { it["__typename"] == "Conversation" && it["_biz"] === biz } ?: throw GqlError("Conversation not found", "NOT_FOUND")
    private fun message(biz: Obj, id: String?) = node(id)?.takeIf { it["__typename"] == "ConversationMessage" && it["_biz"] === biz } ?: throw GqlError("Message not found", "NOT_FOUND")

    // ---- customers and lists ----

    private fun customers(biz: Obj, filter: Args?): List<Obj> = biz.l("_customers").filter { c ->
        fun inNin(f: Args?, ids: Collection<Any?>) = f == null || ((f["in"] as List<*>?)?.any { it in ids } ?: true) && (f["nin"] as List<*>?)?.none { it in ids } ?: true
        inNin(filter?.o("customerId"), listOf(c["id"])) && inNin(filter?.o("listId"), biz.l("_lists").filter { c in it.members() }.map { it["id"] }) &&
            (filter?.s("nameOrIdentity").isNullOrBlank() || contacts(c).any { matches(biz, it["identity"] as String, filter!!.s("nameOrIdentity")) })
    }.sortedBy { "${it["givenName"] ?: ""} ${it["familyName"] ?: ""}".lowercase() }

    private fun lists(biz: Obj, filter: Args?): List<Obj> = biz.l("_lists").filter { l ->
        fun inNin(f: Args?, match: (Any?) -> Boolean) = f == null || ((f["in"] as List<*>?)?.any(match) ?: true) && (f["nin"] as List<*>?)?.none(match) ?: true
        inNin(filter?.o("listId")) { it == l["id"] } && inNin(filter?.o("customerId")) { id -> l.members().any { it.isId(id) } }
    }

    private fun listName(biz: Obj, name: String?, self: Obj?): String {
        if (name.isNullOrBlank()) throw GqlError("A list needs a name")
        if (biz.l("_lists").any { it !== self && (it["name"] as String).equals(name.trim(), true) }) throw GqlError("A list named $name already exists")
        return name.trim()
    }

    private fun createCustomers(biz: Obj, inputs: List<Args>): Obj {
        val imported = ArrayList<Obj>(); val invalid = ArrayList<Obj>()
        for (i in inputs) {
            val bad = (i["contacts"] as List<Args>?).orEmpty().mapNotNull { contactError(biz, it, null)?.let { e -> invalidContact(it, e) } }
            val phones = (i["contacts"] as List<Args>?).orEmpty().count { it["medium"] == "PHONE" }
            val reason = when { bad.any { (it["reasonForFailure"] as Obj)["type"] == "CONTACT_ALREADY_EXISTS" } -> "CUSTOMER_ALREADY_EXISTS"
                bad.isNotEmpty() -> "BAD_USER_INPUT"; phones == 0 -> "MISSING_MAIN_PHONE"; else -> null }
            if (reason != null) invalid += obj("InvalidCustomer", "customer" to obj("CustomerName", "givenName" to i["givenName"], "familyName" to i["familyName"]),
                "reasonForFailure" to reason, "invalidContacts" to bad)
            else imported += obj("ImportedCustomer", "customer" to ent("Customer", "_biz" to biz).also { c -> patch(biz, c, i); biz.l("_customers") += c })
        }
        return obj("CreateCustomersPayload", "numberOfImportedCustomers" to imported.size, "importedCustomers" to imported, "invalidCustomers" to invalid)
    }

    private fun updateCustomer(biz: Obj, c: Obj, p: Args): Obj {
        val bad = (p["contacts"] as List<Args>?).orEmpty().mapNotNull { contactError(biz, it, c)?.let { e -> invalidContact(it, e) } }
        if (bad.isEmpty()) patch(biz, c, p)
        return obj("UpdateCustomerPayload", "customer" to c, "invalidContacts" to bad)
    }

    private fun patch(biz: Obj, c: Obj, p: Args) {
        for (k in listOf("givenName", "familyName", "company", "website", "dateOfBirth", "notes")) if (k in p || k !in c) c[k] = p[k]
        if ("address" in p || "address" !in c) c["address"] = p.o("address")?.let { obj("CustomerAddress").apply { putAll(it) } }
        if ("contacts" in p || "customerContacts" !in c) c["customerContacts"] = (p["contacts"] as List<Args>?).orEmpty().map { i ->
            val identity = if (i["medium"] == "PHONE") e164(i.s("identity"))!! else i.s("identity")!!
            ent("CustomerContact", "identity" to identity, "identityDisplay" to (i["identityDisplay"] ?: identity), "label" to (i["label"] ?: "MAIN"),
                "medium" to i["medium"], "description" to i["description"], "_biz" to biz).also { it["isBlocked"] = { _: Args -> blocked(biz, identity) } }
        }
        c["isBlocked"] = { _: Args -> contacts(c).any { blocked(biz, it["identity"] as String) } }
    }

    private fun contactError(biz: Obj, i: Args, self: Obj?): Pair<String, String>? {
        val identity = if (i["medium"] == "PHONE") e164(i.s("identity")) else i.s("identity")?.takeIf { EMAIL.matches(it) }
        return when {
            identity == null -> "BAD_USER_INPUT" to "Invalid ${i["medium"].toString().lowercase()}"
            biz.l("_customers").any { c -> c !== self && contacts(c).any { it["identity"] == identity } } -> "CONTACT_ALREADY_EXISTS" to "$identity belongs to another customer"
            else -> null
        }
    }

    private fun invalidContact(i: Args, e: Pair<String, String>) = obj("InvalidContactsPayload",
        "contact" to obj("CustomerContactDetails", "identity" to i["identity"], "identityDisplay" to i["identityDisplay"], "medium" to i["medium"], "label" to i["label"]),
        "reasonForFailure" to obj("CustomerContactUpdateFailure", "type" to e.first, "message" to e.second))

    private fun contacts(c: Obj) = c.l("customerContacts")
    private fun customerOf(biz: Obj, identity: String?) = biz.l("_customers").firstOrNull { c -> contacts(c).any { it["identity"] == identity } }
    private fun contactOf(biz: Obj, identity: String) = customerOf(biz, identity)?.let { c -> contacts(c).first { it["identity"] == identity } }
    private fun customer(biz: Obj, id: String?) = node(id)?.takeIf { it["__typename"] == "Customer" && it["_biz"] === biz } ?: throw GqlError("Customer not found", "NOT_FOUND")
    private fun contact(biz: Obj, id: String?) = node(id)?.takeIf { it["__typename"] == "CustomerContact" && it["_biz"] === biz } ?: throw GqlError("Contact not found", "NOT_FOUND")
    private fun list(biz: Obj, id: String?) = node(id)?.takeIf { it["__typename"] == "List" && it["_biz"] === biz } ?: throw GqlError("List not found", "NOT_FOUND")
    private fun Obj.members() = this["_members"] as MutableSet<Obj>

    private fun matches(biz: Obj, identity: String, term: String?): Boolean {
        if (term.isNullOrBlank()) return true
        val c = customerOf(biz, identity)
        return listOf(identity, display(identity), c?.get("givenName"), c?.get("familyName"), c?.get("company")).any { it?.toString()?.contains(term.trim(), true) == true }
    }

    private fun blocked(biz: Obj, identity: String?) = biz.l("_blocked").any { it["identity"] == identity }

    private fun block(biz: Obj, identity: String, medium: String, purge: Boolean) {
        if (!blocked(biz, identity)) biz.l("_blocked") += ent("BlockedContact", "identity" to identity, "medium" to medium, "_biz" to biz).also { it["customer"] = { _: Args -> customerOf(biz, identity) } }
        if (purge) { biz.l("_numbers").forEach { n -> n.l("_convs").removeIf { it["_identity"] == identity } }; biz.l("_calls").removeIf { it["customerPhoneNumberE164"] == identity } }
    }

    /** A shared contact card's fields (a CONTACT message's customerContactDetails) as the vCard 3 its url serves. */
    private fun vcard(c: Args): String = buildString {
        append("BEGIN:VCARD\r\nVERSION:3.0\r\nN:${c.s("familyName").orEmpty()};${c.s("givenName").orEmpty()}\r\n")
        append("FN:${listOfNotNull(c.s("givenName"), c.s("familyName")).joinToString(" ")}\r\n")
        listOf("ORG" to "company", "BDAY" to "dateOfBirth", "NOTE" to "notes", "URL" to "website").forEach { (k, f) -> c.s(f)?.takeIf { it.isNotEmpty() }?.let { append("$k:$it\r\n") } }
        c.o("address")?.takeIf { it.s("addressLine1") != null }?.let { a -> append("ADR:;" + listOf("addressLine2", "addressLine1", "townOrCity", "countyOrState",
            "postalOrZipcode", "countryOrRegion").joinToString(";") { a.s(it).orEmpty() } + "\r\n") }
        (c["contacts"] as List<Args>?).orEmpty().forEach { append(if (it["medium"] == "EMAIL") "EMAIL" else "TEL").append(":${it.s("identity")}\r\n") }
        append("END:VCARD\r\n")
    }

    /** Reads the fields of a vCard 3/4 that the app shows for an imported contact. */
    private fun vcf(text: String): Obj {
        val c = obj("CustomerFromVCF", "givenName" to null, "familyName" to null, "company" to null, "dateOfBirth" to null, "notes" to null, "website" to null, "address" to null)
        val contacts = ArrayList<Obj>()
        for (line in text.replace("\r\n ", "").lines()) {
            val (head, value) = line.split(':', limit = 2).takeIf { it.size == 2 } ?: continue
            val v = value.trim()
            when (head.substringBefore(';').uppercase()) {
                "N" -> v.split(';').let { c["familyName"] = it[0].ifEmpty { null }; c["givenName"] = it.getOrNull(1)?.ifEmpty { null } }
                "FN" -> if (c["givenName"] == null) c["givenName"] = v
                "ORG" -> c["company"] = v.substringBefore(';')
                "BDAY" -> c["dateOfBirth"] = v
                "NOTE" -> c["notes"] = v
                "URL" -> c["website"] = v
                "ADR" -> v.split(';').let { p -> c["address"] = obj("CustomerAddress", "addressLine1" to p.getOrNull(2), "addressLine2" to p.getOrNull(1)?.ifEmpty { null },
                    "townOrCity" to p.getOrNull(3), "countyOrState" to p.getOrNull(4), "postalOrZipcode" to p.getOrNull(5), "countryOrRegion" to p.getOrNull(6)) }
                "TEL", "EMAIL" -> { val phone = head.uppercase().startsWith("TEL"); val id = if (phone) e164(v) ?: v else v
                    contacts += obj("CustomerContactFromVCF", "identity" to id, "identityDisplay" to v, "medium" to if (phone) "PHONE" else "EMAIL",
                        "label" to if (contacts.isEmpty()) "main" else if ("HOME" in head.uppercase()) "home" else if ("WORK" in head.uppercase()) "work" else "other", "description" to null) }
            }
        }
        return c.also { it["contacts"] = contacts }
    }

    // ---- plumbing ----

    fun biz(u: Obj) = u["_biz"] as Obj
    fun node(id: String?) = nodes[id]

    /** Records a new sign-in of [user]; its tokens are ended when the session is. */
    fun newSession(user: Obj): Obj = ent("Session", "devicePlatform" to "ANDROID", "lastKnownLocation" to null, "lastActivityAt" to now(), "_user" to user).also {
        (user.getOrPut("_sessions") { ArrayList<Obj>() } as MutableList<Obj>) += it
    }

    private fun ent(type: String, vararg kv: Pair<String, Any?>): Obj {
        val n = ++seq
        val o = obj(type, "id" to "$n", "nodeId" to Base64.getEncoder().encodeToString("$type:$n".toByteArray()), *kv)
        nodes[o["id"] as String] = o; nodes[o["nodeId"] as String] = o
        return o
    }

    private fun conn(items: List<Obj>, a: Args, type: String): Obj {
        val start = (a["after"] as String?)?.let { c -> items.indexOfFirst { it["id"] == c } + 1 } ?: 0
        val page = items.drop(start).take((a["first"] as Number?)?.toInt() ?: items.size)
        return obj("${type}Connection", "totalCount" to items.size, "edges" to page.map { obj("${type}Edge", "node" to it, "cursor" to it["id"]) },
            "pageInfo" to obj("PageInfo", "hasNextPage" to (start + page.size < items.size), "endCursor" to page.lastOrNull()?.get("id")))
    }

    private fun count(key: String, n: Int) = obj("CountPayload", key to n)
    private fun notBlank(s: String?): String = if (s.isNullOrBlank()) throw GqlError("This field can't be empty") else s
    private fun Obj.l(k: String) = this[k] as MutableList<Obj>
    private fun Obj.isId(x: Any?) = this["id"] == x || this["nodeId"] == x
    private fun MutableList<Obj>.addIfAbsent(o: Obj) = o !in this && add(o)
    private fun List<Obj>.one(p: (Obj) -> Boolean) = firstOrNull(p) ?: throw GqlError("Not found", "NOT_FOUND")
    private fun Args.s(k: String) = this[k] as String?
    private fun Args.o(k: String) = this[k] as Args?

    companion object {
        private val FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val DAYS = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        private val ICONS = listOf("HASHTAG", "SHOP", "BUILDING", "HOUSE", "CAR", "PEOPLE_GROUP", "BRIEFCASE", "STORE", "TRUCK", "USER_GROUP")
        private val COLOURS = linkedMapOf("GREY" to "#8A8F98", "GREEN" to "#2E9E5B", "TURQUOISE" to "#1AA6A6", "BLUE" to "#2F6FDE",
            "PURPLE" to "#7B4FD6", "VIOLET" to "#B04FC9", "RED" to "#D64545", "YELLOW" to "#E0A800")
        // The add-number options ask for each icon's SVG too (a plain filled square).
        private const val SVG = "<svg xmlns='http://www.w3.org/2000/svg' width='24' height='24'><rect width='24' height='24' fill='#1E88E5'/></svg>"
        /** A 1x1 white PNG, base64: the one plain avatar shape the stand-in has (the colour is drawn behind it). */
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC"
        fun now(): String = FMT.format(Instant.now())
        /** "+447700900123", "07700 900123" (GB) or "(555) 010-1234" (US) to E.164, else null. */
        fun e164(s: String?): String? {
            val d = s?.filter { it.isDigit() || it == '+' } ?: return null
            val n = when { d.startsWith("+") -> d; d.startsWith("00") -> "+" + d.drop(2); d.startsWith("0") -> "+44" + d.drop(1); d.length == 10 -> "+1$d"; else -> "+$d" }
            return n.takeIf { Regex("\\+[1-9]\\d{7,14}").matches(it) }
        }
        fun display(e164: String) = if (e164.startsWith("+44")) "0" + e164.drop(3).let { it.take(4) + " " + it.drop(4) }
            else if (e164.startsWith("+1") && e164.length == 12) "(${e164.substring(2, 5)}) ${e164.substring(5, 8)}-${e164.substring(8)}" else e164
        private fun mime(name: String) = when (name.substringAfterLast('.').lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"; "png" -> "image/png"; "gif" -> "image/gif"; "mp4" -> "video/mp4"; "3gp" -> "video/3gpp"
            "m4a", "aac" -> "audio/aac"; "mp3" -> "audio/mpeg"; "pdf" -> "application/pdf"; "vcf" -> "text/vcard"; else -> "application/octet-stream"
        }
        fun obj(type: String, vararg kv: Pair<String, Any?>): Obj = Ent().apply { put("__typename", type); putAll(kv) }
    }

    /** Stored objects refer to each other in cycles: they compare by identity. */
    class Ent : LinkedHashMap<String, Any?>() {
        override fun equals(other: Any?) = this === other
        override fun hashCode() = System.identityHashCode(this)
    }
}
