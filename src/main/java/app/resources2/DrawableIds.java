/*
 * Holds int constants, one per named drawable entry, as fixed literals with no logic. As static
 * final primitives they are inlined into callers at compile time, so editing a value here reaches
 * other classes only when those are recompiled.
 */
package app.resources2;

public final class DrawableIds {
    public static final int ic_chevron_down = 2131231091;

    public static final int notification_action_background = 2131231339;

    public static final int notification_bg = 2131231340;

    public static final int notification_bg_low = 2131231341;

    public static final int notification_bg_low_normal = 2131231342;

    public static final int notification_bg_low_pressed = 2131231343;

    public static final int notification_bg_normal = 2131231344;

    public static final int notification_bg_normal_pressed = 2131231345;

    public static final int notification_icon_background = 2131231346;

    public static final int notification_template_icon_bg = 2131231347;

    public static final int notification_template_icon_low_bg = 2131231348;

    public static final int notification_tile_bg = 2131231349;

    public static final int notify_panel_notification_icon_bg = 2131231351;

    public static final int stripe_ic_search = 2131231507;
}
