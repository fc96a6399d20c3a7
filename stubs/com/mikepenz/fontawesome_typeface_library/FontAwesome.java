// Stand-in for com.mikepenz.fontawesome_typeface_library.FontAwesome: the Font Awesome icons the app names (Icon).
package com.mikepenz.fontawesome_typeface_library;

import com.mikepenz.iconics.typeface.IIcon;

public class FontAwesome {
    /**
     * These icons carry only names. The library's icons also carry a font character, and its enum
     * lists far more of them.
     */
    public enum Icon implements IIcon {
        faw_amazon, faw_apple, faw_arrows_alt_h, faw_arrows_alt_v, faw_asterisk, faw_at,
        faw_chart_pie, faw_chess_bishop, faw_chess_king, faw_chess_knight, faw_chess_pawn,
        faw_chess_queen, faw_chess_rook, faw_clock, faw_comment, faw_comment_dots, faw_copyright1,
        faw_dice_three, faw_dice_two, faw_exclamation_circle, faw_eye1, faw_facebook, faw_flag,
        faw_frown, faw_frown1, faw_google, faw_info_circle, faw_list_ul, faw_lock, faw_lock_open,
        faw_map_marker_alt, faw_meh, faw_meh_rolling_eyes, faw_moon1, faw_odnoklassniki, faw_play,
        faw_play_circle, faw_play_circle1, faw_plug, faw_question_circle, faw_question_circle1,
        faw_search, faw_share_alt, faw_shoe_prints, faw_smile, faw_sort_alpha_down,
        faw_sort_alpha_up, faw_sort_numeric_down, faw_sort_numeric_up, faw_spa, faw_step_forward,
        faw_telegram_plane, faw_thumbs_down1, faw_thumbs_up1, faw_times, faw_undo, faw_user1,
        faw_user_circle1, faw_vk
    }
}
