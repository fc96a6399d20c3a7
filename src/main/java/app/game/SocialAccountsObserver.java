/*
 * Rebuilds the account header whenever the social account list changes. If
 * activity.app.hasGoogleAccount accepts the list, the code empties the header list w and appends
 * one entry per account, with its name, socialId and photo or fallback icon. It then appends a
 * closing entry for adding a Facebook account, selects the first entry, syncs the drawer and calls
 * sendLogin. Otherwise it calls startSignIn. After each change to w it calls d and c on the
 * builder, and also b when o_2 is set.
 */
package app.game;

import android.webkit.URLUtil;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

import de.evlera.BackendConnection;
import de.evlera.MainActivity;
import de.slova.R;

import app.data.SocialAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SocialAccountsObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public SocialAccountsObserver(MainActivity ref) {
        this.activity = ref;
    }

    @Override
    public final void onChanged(Object socialAccounts) {
        if (activity.app.hasGoogleAccount((List)socialAccounts)) {
            final e.e.c.a header = activity.accountHeader;
            // The add-account entry is built first but appended only after the loop, so it always
            // ends the list.
            final e.e.c.n.l addItem = new e.e.c.n.l();
            addItem.j = new e.e.c.l.e_2(R.string.add_social_account);
            addItem.k = new e.e.c.l.e_2(R.string.facebook);
            addItem.i = new e.e.c.l.d_2(R.drawable.com_facebook_favicon_blue);
            // a_4 takes the resource id navi_drawer_add_account here, while account entries below
            // take their socialId in the same field.
            addItem.a_4 = R.id.navi_drawer_add_account;
            addItem.g_4 = new FacebookLoginListener(activity);
            e.e.c.n.o.b[] items =  {addItem};

            final e.e.c.b builder = header.a;
            // Dropping w throws away the entries from the previous call, so repeated updates do
            // not list accounts twice.
            builder.w = null;
            builder.d();
            builder.c();

            // The unchecked cast means an element that is not a SocialAccount fails with
            // ClassCastException inside the loop.
            for (SocialAccount socialAccount: (List<SocialAccount>)socialAccounts) {
                e.e.c.n.k item = new e.e.c.n.k();
                item.j = new e.e.c.l.e_2(socialAccount.given);
                item.a_4 = socialAccount.socialId;
                item.g_4 = new DeleteWordClickListener(activity, socialAccount);

                // Картинка: ссылка или иконка FontAwesome по типу аккаунта
                if (URLUtil.isHttpsUrl(socialAccount.photo)) {
                    // Only https links are loaded as pictures; null, empty or http values fall
                    // back to an icon chosen by socialId.
                    item.i = new e.e.c.l.d_2(socialAccount.photo);
                } else {
                    FontAwesome.Icon icon;

                    // Each case value is a single bit from 1 to 128; any other value, for example
                    // a combined 3, gets faw_question_circle.
                    switch (socialAccount.socialId) {
                      case 1:
                        icon = FontAwesome.Icon.faw_google;
                        break;

                      case 2:
                        icon = FontAwesome.Icon.faw_apple;
                        break;

                      case 4:
                        icon = FontAwesome.Icon.faw_odnoklassniki;
                        break;

                      case 8:
                        icon = FontAwesome.Icon.faw_at;
                        break;

                      case 16:
                        icon = FontAwesome.Icon.faw_vk;
                        break;

                      case 32:
                        icon = FontAwesome.Icon.faw_facebook;
                        break;

                      case 64:
                        icon = FontAwesome.Icon.faw_amazon;
                        break;

                      case 128:
                        icon = FontAwesome.Icon.faw_spa;
                        break;

                      default:
                        icon = FontAwesome.Icon.faw_question_circle;
                        break;
                    }

                    item.i = new e.e.c.l.d_2(icon);
                }

                // Добавляем аккаунт в конец списка
                // The list is created lazily, because the reset above leaves it null.
                if (builder.w == null) {
                    builder.w = new ArrayList<>();
                }

                // Appending keeps the list's order, so the primary account (newest stamp) comes
                // first and is the one made active below.
                header.a.w.add(item);

                builder.d();
                builder.c();

                // The d, c and optional b sequence runs after every append, once per account and
                // once more for the add entry.
                if (builder.o_2) {
                    builder.b();
                }
            }

            // А кнопку с добавлением аккаунтов добавляем в конец
            if (builder.w == null) {
                builder.w = new ArrayList<>();
            }

            // Appends the single add-account entry held in the items array.
            Collections.addAll(header.a.w, items);

            builder.d();
            builder.c();

            if (builder.o_2) {
                builder.b();
            }

            // Делаем первый пункт активным по умолчанию
            final e.e.c.n.o.b item = header.a.w.get(0);
            header.a.h(item);
            // Выделяем пункт с тем же идентификатором в боковом меню
            // The drawer is synced only when x is set and o_2 is true.
            if (null != builder.x && builder.o_2) {
                builder.x.f(item.l(), false);
            }

            // Login is sent only on the hasGoogleAccount path, after the header is fully rebuilt.
            BackendConnection.INSTANCE.sendLogin();
        }
        else
            activity.app.startSignIn(activity);
    }
}
