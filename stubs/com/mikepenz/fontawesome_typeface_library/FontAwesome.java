// Stand-in for com.mikepenz.fontawesome_typeface_library.FontAwesome: the Font Awesome icons the app names, as Icon and under the obfuscated alias a.
package com.mikepenz.fontawesome_typeface_library;

import com.mikepenz.iconics.typeface.IIcon;

public class FontAwesome {
    public enum Icon implements a {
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

    /** The same icons under the obfuscated name. */
    public interface a extends IIcon {
        Icon
                faw_amazon = Icon.faw_amazon, faw_apple = Icon.faw_apple, faw_arrows_alt_h =
                Icon.faw_arrows_alt_h, faw_arrows_alt_v = Icon.faw_arrows_alt_v, faw_asterisk =
                Icon.faw_asterisk, faw_at = Icon.faw_at, faw_chart_pie = Icon.faw_chart_pie,
                faw_chess_pawn = Icon.faw_chess_pawn, faw_chess_knight = Icon.faw_chess_knight,
                faw_chess_bishop = Icon.faw_chess_bishop, faw_chess_rook = Icon.faw_chess_rook,
                faw_chess_queen = Icon.faw_chess_queen, faw_chess_king = Icon.faw_chess_king, faw_clock = Icon.faw_clock, faw_comment =
                Icon.faw_comment, faw_comment_dots = Icon.faw_comment_dots, faw_copyright1 =
                Icon.faw_copyright1, faw_dice_three = Icon.faw_dice_three, faw_dice_two =
                Icon.faw_dice_two, faw_exclamation_circle = Icon.faw_exclamation_circle, faw_eye1 =
                Icon.faw_eye1, faw_facebook = Icon.faw_facebook, faw_flag = Icon.faw_flag, faw_frown
                = Icon.faw_frown, faw_frown1 = Icon.faw_frown1, faw_google = Icon.faw_google,
                faw_info_circle = Icon.faw_info_circle, faw_list_ul = Icon.faw_list_ul, faw_lock =
                Icon.faw_lock, faw_lock_open = Icon.faw_lock_open, faw_map_marker_alt =
                Icon.faw_map_marker_alt, faw_meh = Icon.faw_meh, faw_meh_rolling_eyes =
                Icon.faw_meh_rolling_eyes, faw_moon1 = Icon.faw_moon1, faw_odnoklassniki =
                Icon.faw_odnoklassniki, faw_play = Icon.faw_play, faw_play_circle =
                Icon.faw_play_circle, faw_play_circle1 = Icon.faw_play_circle1, faw_plug =
                Icon.faw_plug, faw_question_circle = Icon.faw_question_circle, faw_question_circle1
                = Icon.faw_question_circle1, faw_search = Icon.faw_search, faw_share_alt =
                Icon.faw_share_alt, faw_shoe_prints = Icon.faw_shoe_prints, faw_smile =
                Icon.faw_smile, faw_sort_alpha_down = Icon.faw_sort_alpha_down, faw_sort_alpha_up =
                Icon.faw_sort_alpha_up, faw_sort_numeric_down = Icon.faw_sort_numeric_down,
                faw_sort_numeric_up = Icon.faw_sort_numeric_up, faw_spa = Icon.faw_spa,
                faw_step_forward = Icon.faw_step_forward, faw_telegram_plane =
                Icon.faw_telegram_plane, faw_thumbs_down1 = Icon.faw_thumbs_down1, faw_thumbs_up1 =
                Icon.faw_thumbs_up1, faw_times = Icon.faw_times, faw_undo = Icon.faw_undo, faw_user1
                = Icon.faw_user1, faw_user_circle1 = Icon.faw_user_circle1, faw_vk = Icon.faw_vk;
    }
}
