/*
 * Holds int constants, one per named string entry, as fixed literals; nothing here computes or
 * validates them. As static final primitives they are copied into callers at compile time, so a
 * changed value reaches other classes only when those are recompiled. Values rise with the
 * alphabetical order of the names but skip integers, for example from 2132017234 to 2132017236, so
 * a value cannot be worked out from its neighbours.
 */
package app.resources2;

public final class StringIds {
    /**
     * The address_label_ group runs down to address_label_zip_code; several names carry region
     * codes such as ae, au, ie and jp, and each is a separate constant with its own value.
     */
    public static final int address_label_address = 2132017233;

    public static final int address_label_address_line1 = 2132017234;

    public static final int address_label_address_line2 = 2132017236;

    public static final int address_label_ae_emirate = 2132017239;

    public static final int address_label_au_suburb_or_city = 2132017241;

    public static final int address_label_bb_jm_parish = 2132017242;

    public static final int address_label_cedex = 2132017243;

    public static final int address_label_city = 2132017244;

    public static final int address_label_country = 2132017246;

    public static final int address_label_country_or_region = 2132017247;

    public static final int address_label_county = 2132017248;

    public static final int address_label_department = 2132017250;

    public static final int address_label_district = 2132017251;

    public static final int address_label_full_name = 2132017252;

    public static final int address_label_hk_area = 2132017253;

    public static final int address_label_ie_eircode = 2132017254;

    public static final int address_label_ie_townland = 2132017255;

    public static final int address_label_in_pin = 2132017256;

    public static final int address_label_island = 2132017257;

    public static final int address_label_jp_prefecture = 2132017258;

    public static final int address_label_kr_do_si = 2132017259;

    public static final int address_label_name = 2132017260;

    public static final int address_label_neighborhood = 2132017261;

    public static final int address_label_oblast = 2132017262;

    public static final int address_label_phone_number = 2132017263;

    public static final int address_label_post_town = 2132017265;

    public static final int address_label_postal_code = 2132017266;

    public static final int address_label_province = 2132017270;

    public static final int address_label_state = 2132017274;

    public static final int address_label_suburb = 2132017276;

    public static final int address_label_village_township = 2132017277;

    public static final int address_label_zip_code = 2132017278;

    public static final int address_search_content_description = 2132017289;

    /**
     * address_zip_invalid and address_zip_postal_invalid are distinct constants with consecutive
     * values; code must pick one by name, since neither is derived from the other.
     */
    public static final int address_zip_invalid = 2132017291;

    public static final int address_zip_postal_invalid = 2132017292;

    public static final int blank_and_required = 2132017353;

    public static final int change = 2132017404;

    public static final int close_drawer = 2132017421;

    public static final int close_sheet = 2132017422;

    public static final int copy_toast_msg = 2132017463;

    public static final int default_error_message = 2132017505;

    public static final int default_popup_window_title = 2132017508;

    public static final int dropdown_menu = 2132017557;

    public static final int email = 2132017565;

    public static final int email_is_invalid = 2132017571;

    public static final int expiration_date_hint = 2132017640;

    /**
     * The three fallback_menu_item_ constants hold consecutive values and differ only in their
     * suffix.
     */
    public static final int fallback_menu_item_copy_link = 2132017649;

    public static final int fallback_menu_item_open_in_browser = 2132017650;

    public static final int fallback_menu_item_share_link = 2132017651;

    public static final int form_label_optional = 2132017660;

    public static final int in_progress = 2132017700;

    public static final int incomplete_expiry_date = 2132017705;

    public static final int incomplete_phone_number = 2132017706;

    public static final int indeterminate = 2132017707;

    public static final int invalid_expiry_month = 2132017715;

    public static final int invalid_expiry_year = 2132017716;

    public static final int navigation_menu = 2132017930;

    public static final int not_selected = 2132017964;

    public static final int off = 2132017974;

    public static final int on = 2132017981;

    /**
     * Because values follow alphabetical name order, range_end has a lower value than range_start,
     * so numeric order does not match start-before-end.
     */
    public static final int range_end = 2132018095;

    public static final int range_start = 2132018096;

    public static final int selected = 2132018154;

    public static final int status_bar_notification_info_overflow = 2132018186;

    /**
     * The only stripe_-prefixed constant here; DrawableIds holds the other one, stripe_ic_search.
     */
    public static final int stripe_paymentsheet_address_element_same_as_shipping = 2132018278;

    public static final int tab = 2132018364;

    public static final int template_percent = 2132018372;
}
