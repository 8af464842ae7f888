/*
 * Holds integer layout resource identifiers as compile-time constants; being static final ints,
 * they are copied into calling code when it is compiled, so a changed value only takes effect once
 * callers are recompiled.
 */
package app.resources;

public final class LayoutResources {
    public static final int custom_dialog = 2131492900;
    public static final int lucky_wheel_layout = 2131492906;
    public static final int notification_action = 2131492909;
    public static final int notification_action_tombstone = 2131492910;
    public static final int notification_template_custom_big = 2131492917;
    public static final int notification_template_icon_group = 2131492918;
    public static final int notification_template_part_chronometer = 2131492922;
    public static final int notification_template_part_time = 2131492923;
}
