/*
 * Exposes seventeen int identifiers as public static final fields filled in by the static
 * initializer, which runs once before the first read of any field. Nothing here changes them after
 * that, and since they are blank finals, references to them compile to field reads rather than
 * copied literals, so callers always see what this initializer assigns.
 */
package android.support.v7.appcompat;

public final class string {
    public static final int abc_action_bar_home_description;
    public static final int abc_action_bar_home_description_format;
    public static final int abc_action_bar_home_subtitle_description_format;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description;
    public static final int abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_search_hint;
    public static final int abc_searchview_description_clear;
    public static final int abc_searchview_description_query;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit;
    public static final int abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description;

    static {
        // The values run consecutively from 2131689472 here to 2131689488 on the last line, one
        // per field in declaration order, so no two fields share a value.
        abc_action_bar_home_description = 2131689472;
        abc_action_bar_home_description_format = 2131689473;
        abc_action_bar_home_subtitle_description_format = 2131689474;
        abc_action_bar_up_description = 2131689475;
        abc_action_menu_overflow_description = 2131689476;
        abc_action_mode_done = 2131689477;
        abc_activity_chooser_view_see_all = 2131689478;
        abc_activitychooserview_choose_application = 2131689479;
        abc_search_hint = 2131689480;
        abc_searchview_description_clear = 2131689481;
        abc_searchview_description_query = 2131689482;
        abc_searchview_description_search = 2131689483;
        abc_searchview_description_submit = 2131689484;
        abc_searchview_description_voice = 2131689485;
        abc_shareactionprovider_share_with = 2131689486;
        abc_shareactionprovider_share_with_application = 2131689487;
        // Adding a field means declaring it above and also assigning it in this block, because a
        // blank static final left unassigned here fails to compile.
        abc_toolbar_collapse_description = 2131689488;
    }
}
