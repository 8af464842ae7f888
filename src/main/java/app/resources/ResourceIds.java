/*
 * Holds integer resource identifiers as static final constants that callers use directly, with no
 * lookup at run time. Values are copied into calling code when it compiles, so callers must be
 * rebuilt after any change. Within each name group the values rise in the order the names appear,
 * but the steps between them vary, so no value should be computed from another.
 */
package app.resources;

public final class ResourceIds {
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The numbered series is ordered by name as text, so 10 comes straight after 1. Adding the
     * index to the value of _0 does not give the right id: 2131296278 + 2 is 2131296280, which is
     * the value of _10, while _2 is 2131296290.
     */
    public static final int accessibility_custom_action_0 = 2131296278;
    public static final int accessibility_custom_action_1 = 2131296279;
    public static final int accessibility_custom_action_10 = 2131296280;
    public static final int accessibility_custom_action_11 = 2131296281;
    public static final int accessibility_custom_action_12 = 2131296282;
    public static final int accessibility_custom_action_13 = 2131296283;
    public static final int accessibility_custom_action_14 = 2131296284;
    public static final int accessibility_custom_action_15 = 2131296285;
    public static final int accessibility_custom_action_16 = 2131296286;
    public static final int accessibility_custom_action_17 = 2131296287;
    public static final int accessibility_custom_action_18 = 2131296288;
    public static final int accessibility_custom_action_19 = 2131296289;
    public static final int accessibility_custom_action_2 = 2131296290;
    public static final int accessibility_custom_action_20 = 2131296291;
    public static final int accessibility_custom_action_21 = 2131296292;
    public static final int accessibility_custom_action_22 = 2131296293;
    public static final int accessibility_custom_action_23 = 2131296294;
    public static final int accessibility_custom_action_24 = 2131296295;
    public static final int accessibility_custom_action_25 = 2131296296;
    public static final int accessibility_custom_action_26 = 2131296297;
    public static final int accessibility_custom_action_27 = 2131296298;
    public static final int accessibility_custom_action_28 = 2131296299;
    public static final int accessibility_custom_action_29 = 2131296300;
    public static final int accessibility_custom_action_3 = 2131296301;
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * The gap from action_container at 2131296318 to action_divider at 2131296320 is one case of
     * these values not being contiguous.
     */
    public static final int action_container = 2131296318;
    public static final int action_divider = 2131296320;
    public static final int action_image = 2131296321;
    public static final int action_text = 2131296327;
    public static final int actions = 2131296328;
    public static final int async = 2131296335;
    public static final int blocking = 2131296338;
    public static final int chronometer = 2131296356;
    public static final int cursorView = 2131296363;
    public static final int dialog_button = 2131296368;
    public static final int forever = 2131296380;
    public static final int icon = 2131296386;
    public static final int icon_group = 2131296387;
    public static final int info = 2131296391;
    public static final int italic = 2131296392;
    /**
     * line3 is two above line1, and this class declares no constant at 2131296396, so a value in
     * between can't be assumed to exist.
     */
    public static final int line1 = 2131296395;
    public static final int line3 = 2131296397;
    public static final int normal = 2131296417;
    public static final int notification_background = 2131296418;
    public static final int notification_main_column = 2131296419;
    public static final int notification_main_column_container = 2131296420;
    public static final int pieView = 2131296424;
    public static final int right_icon = 2131296432;
    public static final int right_side = 2131296433;
    /**
     * The eight tag_ constants are consecutive, from 2131296467 to 2131296474.
     */
    public static final int tag_accessibility_actions = 2131296467;
    public static final int tag_accessibility_clickable_spans = 2131296468;
    public static final int tag_accessibility_heading = 2131296469;
    public static final int tag_accessibility_pane_title = 2131296470;
    public static final int tag_screen_reader_focusable = 2131296471;
    public static final int tag_transition_group = 2131296472;
    public static final int tag_unhandled_key_event_manager = 2131296473;
    public static final int tag_unhandled_key_listeners = 2131296474;
    public static final int text = 2131296475;
    public static final int text2 = 2131296476;
    public static final int time = 2131296479;
    public static final int title = 2131296480;
}
