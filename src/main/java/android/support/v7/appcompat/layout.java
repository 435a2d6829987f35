/*
 * Publishes 29 int identifiers as public static final fields, each assigned exactly once by the
 * static initializer that runs when the class is first initialized. No methods read or change
 * them; callers only read the fields. Because the fields are blank finals rather than initialized
 * where declared, they are not compile-time constants, so each use reads the field at run time and
 * none of them can serve as a switch case label.
 */
package android.support.v7.appcompat;

/**
 * Declared final, so no subclass can add to or shadow these fields, and every member is static, so
 * no instance is needed to read them.
 */
public final class layout {
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container;
    public static final int abc_action_bar_view_list_nav_layout;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view;
    public static final int abc_activity_chooser_view_list_item;
    public static final int abc_alert_dialog_material;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material;
    public static final int abc_simple_dropdown_hint;
    public static final int select_dialog_item_material;
    public static final int select_dialog_multichoice_material;
    public static final int select_dialog_singlechoice_material;
    public static final int support_simple_spinner_dropdown_item;

    static {
        // In this first run the values rise by exactly one per line, from 2130968576 for the first
        // field to 2130968600 for the twenty-fifth.
        abc_action_bar_title_item = 2130968576;
        abc_action_bar_up_container = 2130968577;
        abc_action_bar_view_list_nav_layout = 2130968578;
        abc_action_menu_item_layout = 2130968579;
        abc_action_menu_layout = 2130968580;
        abc_action_mode_bar = 2130968581;
        abc_action_mode_close_item_material = 2130968582;
        abc_activity_chooser_view = 2130968583;
        abc_activity_chooser_view_list_item = 2130968584;
        abc_alert_dialog_material = 2130968585;
        abc_dialog_title_material = 2130968586;
        abc_expanded_menu_layout = 2130968587;
        abc_list_menu_item_checkbox = 2130968588;
        abc_list_menu_item_icon = 2130968589;
        abc_list_menu_item_layout = 2130968590;
        abc_list_menu_item_radio = 2130968591;
        abc_popup_menu_item_layout = 2130968592;
        abc_screen_content_include = 2130968593;
        abc_screen_simple = 2130968594;
        abc_screen_simple_overlay_action_mode = 2130968595;
        abc_screen_toolbar = 2130968596;
        abc_search_dropdown_item_icons_2line = 2130968597;
        abc_search_view = 2130968598;
        abc_select_dialog_material = 2130968599;
        abc_simple_dropdown_hint = 2130968600;
        // The values are not contiguous across the whole list: after 2130968600 the next assigned
        // value is 2130968629, a jump of 29, so a field's value cannot be worked out from its
        // position among the declarations.
        select_dialog_item_material = 2130968629;
        select_dialog_multichoice_material = 2130968630;
        select_dialog_singlechoice_material = 2130968631;
        // There is another gap here: 2130968631 is followed by 2130968634, skipping two values.
        support_simple_spinner_dropdown_item = 2130968634;
    }
}
