/*
 * Holds three int values assigned once in a static initializer; being blank finals, every read
 * loads the field at run time.
 */
package android.support.v7.appcompat;

public final class integer {
    public static final int abc_config_activityDefaultDur;
    public static final int abc_config_activityShortDur;
    public static final int abc_max_action_buttons;

    static {
        abc_config_activityDefaultDur = 2131623936;
        abc_config_activityShortDur = 2131623937;
        abc_max_action_buttons = 2131623938;
    }
}
