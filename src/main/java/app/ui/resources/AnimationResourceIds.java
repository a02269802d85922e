/*
 * Holds int identifiers for animation and motion-spec resources as public static final fields, so
 * callers can use a name where an id is needed. Most are compile-time constants with inline
 * values; four are blank finals that the static block sets when the class initializes.
 */
package app.ui.resources;

public final class AnimationResourceIds {

    // Material resources
    public static final int design_appbar_state_list_animator = 2130837504;
    /**
     * Blank final, set to 2130837505 in the static block; with it, the ids run from 2130837504 to
     * 2130837523, one step per field, in declaration order.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837507;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837508;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837509;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837510;
    public static final int mtrl_btn_state_list_anim = 2130837511;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837512;
    public static final int mtrl_card_state_list_anim = 2130837513;
    public static final int mtrl_chip_state_list_anim = 2130837514;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837515;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837516;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837517;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837518;
    public static final int mtrl_extended_fab_state_list_animator = 2130837519;
    public static final int mtrl_fab_hide_motion_spec = 2130837520;
    public static final int mtrl_fab_show_motion_spec = 2130837521;
    /**
     * Not a compile-time constant, so it cannot label a switch case, and callers read it at run
     * time instead of copying its value.
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each of the four blank finals must be assigned here exactly once, or the class will not
        // compile.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837522;
        mtrl_fab_transformation_sheet_expand_spec = 2130837523;
    }
}
