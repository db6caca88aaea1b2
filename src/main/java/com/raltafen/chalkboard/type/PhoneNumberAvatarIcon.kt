/*
 * Lists forty-two icon names, each stored as a raw string equal to its constant name, plus
 * UNKNOWN__ for strings that match none of them. Lookups go through safeValueOf, which scans every
 * constant in turn.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class PhoneNumberAvatarIcon(
    override val rawValue: String
) : EnumValue {
    HASHTAG("HASHTAG"),
    SHOP("SHOP"),
    BUILDING("BUILDING"),
    HOUSE("HOUSE"),
    CAR("CAR"),
    PEOPLE_GROUP("PEOPLE_GROUP"),
    BASKET_SHOPPING("BASKET_SHOPPING"),
    PHONE_ROTARY("PHONE_ROTARY"),
    MOBILE_NOTCH("MOBILE_NOTCH"),
    CREDIT_CARD("CREDIT_CARD"),
    BEER_MUG("BEER_MUG"),
    MARTINI_GLASS("MARTINI_GLASS"),
    ROCKET("ROCKET"),
    BELL_CONCIERGE("BELL_CONCIERGE"),
    BOOK("BOOK"),
    BRIEFCASE("BRIEFCASE"),
    UTENSILS("UTENSILS"),
    CLOCK("CLOCK"),
    CLOTHES_HANGER("CLOTHES_HANGER"),
    ENVELOPE("ENVELOPE"),
    FACE_GRIN("FACE_GRIN"),
    HAMMER("HAMMER"),
    HIGHLIGHTER("HIGHLIGHTER"),
    HOTEL("HOTEL"),
    ID_CARD("ID_CARD"),
    INFO("INFO"),
    KEY("KEY"),
    LAPTOP_MOBILE("LAPTOP_MOBILE"),
    LIGHTBULB_ON("LIGHTBULB_ON"),
    MARKER("MARKER"),
    MEGAPHONE("MEGAPHONE"),
    MUG_HOT("MUG_HOT"),
    PAINT_ROLLER("PAINT_ROLLER"),
    PEN_CLIP("PEN_CLIP"),
    SHIELD_CHECK("SHIELD_CHECK"),
    SHIRT("SHIRT"),
    SIREN_ON("SIREN_ON"),
    STETHOSCOPE("STETHOSCOPE"),
    STORE("STORE"),
    SUITCASE("SUITCASE"),
    TRUCK("TRUCK"),
    USER_GROUP("USER_GROUP"),
    /**
     * Keep this constant, because safeValueOf returns it whenever no other rawValue matches.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans all constants by exact rawValue: "ROCKET" gives ROCKET, but "Rocket" gives
         * UNKNOWN__ because the match is case-sensitive.
         */
        fun safeValueOf(rawValue: String): PhoneNumberAvatarIcon =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
