/*
 * Runs the game's main screen. onCreate builds three things: a left drawer that lists games next
 * to fixed menu items, a right drawer on the same DrawerLayout, and a compact account header. It
 * then links a GameViewModel to the shared BackendConnection and to six lifecycle-bound observers.
 * Data reaches the screen through public methods such as showGameList, showGameSnackbar and
 * showGameInfo, and intents select a game through setDisplayedGid. Screens are placed in R.id.root
 * and PlayerDialog in android.R.id.content, and onBackPressed unwinds these layers in a fixed
 * order. The handler field runs a one-second refresh of the right drawer that starts when that
 * panel opens and stops when it closes.
 */
package de.evlera;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.materialdrawer.view.BezelImageView;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import d.b.c.m;
import d.b.i.a1;
import d.n.b.r;
import d.n.b.z;
import d.p.a0;

import e.b.f_2;
import e.d.a.d.x.p;
import app.drawer.DrawerUtils;
import e.e.c.d_2;

import app.game.ActivityCallbacks;
import app.game.ActivityRef;
import app.game.BoardState;
import app.game.ChatOpenListener;
import app.game.ConditionClickListener;
import app.game.ConnectionStateObserver;
import app.game.CopyrightClickListener;
import app.game.GameInfoObserver;
import app.game.GameOpenObserver;
import app.game.GameUtils;
import app.game.MenuClickListener;
import app.game.NewGameClickListener;
import app.game.NotificationObserver;
import app.game.PrintSignaturesClickListener;
import app.game.PrivacyClickListener;
import app.game.SelectItemClickListener;
import app.game.ShowWordListClickListener;
import app.game.SocialAccountsObserver;
import app.game.TermsClickListener;
import app.game.Tile;
import app.game.TileRack;
import app.game.WordListObserver;
import app.data.GameState;
import app.games.ui.NewGameDialog;
import app.games.ui.PlayerDialog;
import de.evlera.slova.game.PlacedTile;
import app.game.ui.FindWordFragment;
import app.game.ui.GameFragment;
import app.game.ui.StartFragment;
import app.game.ui.TopPlayersFragment;
import app.game.ui.WebPageFragment;
import de.evlera.slova.viewmodel.GameViewModel;

import de.slova.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * onHelpSelected and onRightMenuSelected below implement the two listener interfaces.
 */
public class MainActivity extends m
    implements StartFragment.OnHelpListener, GameFragment.OnRightMenuListener {

  public static final int DEFAULT_FLAG = 0;

  static {
    // appcompat flag set once when the class is loaded
    a1.b = true;
  }

  /**
   * Still null while the left drawer builder reads it in onCreate. It is assigned only after the
   * header is built, and the header links itself to the drawer through its own x field.
   */
  public e.e.c.a accountHeader;
  /**
   * Created in onCreate as an e.b.j0.d_2. Both onActivityResult and onDestroy cast it to that
   * class, and onDestroy throws if it is anything else.
   */
  public f_2 callbackManager;
  public GameViewModel gameViewModel;
  /**
   * The Application object cast to ActivityCallbacks, so onCreate fails with ClassCastException if
   * the application class does not implement it. It handles activity results first and gets an
   * onStart call on every resume.
   */
  public ActivityCallbacks app;
  /**
   * Anchor for both snackbars and for the left drawer's toggle and navigation listener.
   */
  public Toolbar toolbar;
  public ProgressBar offlineProgressBar;
  /**
   * Built once in onCreate and reused by every back press, so its current state decides whether a
   * later back press reaches super.
   */
  public Snackbar backSnackbar;
  /**
   * Both drawers are built in onCreate and share one DrawerLayout. countdownRunnable and
   * drawerListener read rightDrawer, so their callbacks expect it to be assigned by the time they
   * fire.
   */
  public d_2 leftDrawer;
  public d_2 rightDrawer;

  public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
  /**
   * Created without a looper argument, so it posts to the thread that constructs the activity. The
   * same instance is handed to BackendConnection in onCreate.
   */
  public final Handler handler = new Handler();

  /**
   * Like the other menu items it is built once in the constructor and re-added by every
   * showGameList call, so the same instances last across list refreshes.
   */
  public e.e.c.n.j_2 disconnectedItem;

  /**
   * Shared by every game row that showGameList creates; each row carries its game id in b_3.
   */
  public final d_2.a gameItemClickListener = new SelectItemClickListener(this);
  public final d_2.a findWordListener = new ShowWordListClickListener(this);
  /**
   * Shared by the two letter items and the two rare-letter items. Each of those stores its own
   * resource id in b_3 as well as in a_4.
   */
  public final d_2.a letterListener = new ConditionClickListener(this);

  public final e.e.c.n.j_2 statsItem;
  public final e.e.c.n.j_2 top30Item;
  public final e.e.c.n.n nightModeItem;
  public final e.e.c.n.j_2 helpItem;
  public final e.e.c.n.j_2 privacyItem;
  public final e.e.c.n.j_2 termsItem;
  public final e.e.c.n.j_2 copyrightItem;
  public final e.e.c.n.j_2 findWordItem;
  public final e.e.c.n.j_2 letters2Item;
  public final e.e.c.n.j_2 letters3Item;
  public final e.e.c.n.j_2 rareLetter1Item;
  public final e.e.c.n.j_2 rareLetter2Item;

  // refreshes the first item of the right drawer every second while it is open
  public final Runnable countdownRunnable =
      new Runnable() {
        @Override
        public void run() {
          // Reads the field on each tick, so a drawer assigned after the loop started is used on
          // the next run.
          final d_2 drawer = rightDrawer;
          if (drawer != null) {
            final e.e.a.b<e.e.c.n.o.a> adapter = drawer.a_4.D;
            if (adapter != null) {
              adapter.w(0, 1, Boolean.TRUE);
            }
          }
          // This reposts itself unconditionally, even when rightDrawer or its adapter is null.
          // Only the close callback below and onDestroy stop the loop.
          handler.postDelayed(this, 1000L);
        }
      };

  /**
   * Handed to the left drawer builder as M. The right panel lives in the same DrawerLayout, so
   * each callback compares the view with rightDrawer's slider j and ignores events for the left
   * panel.
   */
  public final d_2.c_2 drawerListener =
      new d_2.c_2() {
        @Override
        public void a(View drawerView) {
          if (drawerView == rightDrawer.a_4.j) {
            Log.d("googleRu", "action drawer closed, countdown stopped");

            // After removal nothing reposts the runnable until b schedules it again.
            handler.removeCallbacks(countdownRunnable);
          }
        }

        @Override
        public void b(View drawerView) {
          if (drawerView == rightDrawer.a_4.j) {
            Log.d("googleRu", "action drawer opened, countdown started");

            // Removing first leaves at most one pending copy, so two open events in a row cannot
            // start two loops that each refresh every second.
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000L);
          }
        }
      };

  /**
   * Builds every fixed drawer item up front so that showGameList can re-add the same instances on
   * each refresh. a_4 holds each item's resource id and g_4 its click listener.
   */
  public MainActivity() {
    disconnectedItem = new e.e.c.n.j_2();
    disconnectedItem.B(R.string.disconnected);
    disconnectedItem.a_4 = R.id.navi_drawer_disconnected;
    disconnectedItem.A(FontAwesome.Icon.faw_plug);
    disconnectedItem.e_4 = false;
    disconnectedItem.c = false;
    disconnectedItem.g_4 = new NewGameClickListener(this);

    statsItem = new e.e.c.n.j_2();
    statsItem.B(R.string.game_stats);
    statsItem.a_4 = R.id.navi_drawer_stats;
    statsItem.A(FontAwesome.Icon.faw_chart_pie);
    statsItem.e_4 = false;
    statsItem.c = false;

    top30Item = new e.e.c.n.j_2();
    top30Item.B(R.string.top_30);
    top30Item.a_4 = R.id.navi_drawer_top_30;
    top30Item.A(FontAwesome.Icon.faw_chess_pawn);
    top30Item.e_4 = true;
    top30Item.g_4 = new ChatOpenListener(this);

    nightModeItem = new e.e.c.n.n();
    nightModeItem.B(R.string.night_mode);
    nightModeItem.e_4 = false;
    nightModeItem.a_4 = R.id.navi_drawer_night_mode;
    nightModeItem.A(FontAwesome.Icon.faw_moon1);
    // Starts true, but onCreate overwrites s from GameUtils.isNightMode before the drawer is
    // built.
    nightModeItem.s = true;
    nightModeItem.t = new ActivityRef(this);

    helpItem = new e.e.c.n.j_2();
    helpItem.B(R.string.help);
    helpItem.a_4 = R.id.navi_drawer_help;
    helpItem.A(FontAwesome.Icon.faw_question_circle1);
    helpItem.g_4 = new PrintSignaturesClickListener(this);

    privacyItem = new e.e.c.n.j_2();
    privacyItem.B(R.string.privacy_policy);
    privacyItem.a_4 = R.id.navi_drawer_privacy;
    privacyItem.A(FontAwesome.Icon.faw_eye1);
    privacyItem.g_4 = new PrivacyClickListener(this);

    termsItem = new e.e.c.n.j_2();
    termsItem.B(R.string.terms_of_service);
    termsItem.a_4 = R.id.navi_drawer_terms;
    termsItem.A(FontAwesome.Icon.faw_info_circle);
    termsItem.g_4 = new TermsClickListener(this);

    copyrightItem = new e.e.c.n.j_2();
    copyrightItem.B(R.string.copy_rights);
    copyrightItem.a_4 = R.id.navi_drawer_copyright;
    copyrightItem.A(FontAwesome.Icon.faw_copyright1);
    copyrightItem.g_4 = new CopyrightClickListener(this);

    findWordItem = new e.e.c.n.j_2();
    findWordItem.B(R.string.find_word);
    findWordItem.a_4 = R.id.navi_drawer_find_word;
    findWordItem.A(FontAwesome.Icon.faw_search);
    findWordItem.g_4 = findWordListener;

    letters2Item = new e.e.c.n.j_2();
    letters2Item.B(R.string.letters_2);
    letters2Item.a_4 = R.id.navi_drawer_letters_2;
    letters2Item.A(FontAwesome.Icon.faw_dice_two);
    letters2Item.g_4 = letterListener;
    letters2Item.b_3 = R.id.navi_drawer_letters_2;

    letters3Item = new e.e.c.n.j_2();
    letters3Item.B(R.string.letters_3);
    letters3Item.a_4 = R.id.navi_drawer_letters_3;
    letters3Item.A(FontAwesome.Icon.faw_dice_three);
    letters3Item.g_4 = letterListener;
    letters3Item.b_3 = R.id.navi_drawer_letters_3;

    // Both rare-letter items share this one icon, unlike the two letter items, which each get
    // their own dice icon.
    final FontAwesome.Icon lockIcon = FontAwesome.Icon.faw_lock;

    rareLetter1Item = new e.e.c.n.j_2();
    rareLetter1Item.B(R.string.rare_letter_1);
    rareLetter1Item.a_4 = R.id.navi_drawer_rare_letter_1;
    rareLetter1Item.A(lockIcon);
    rareLetter1Item.g_4 = letterListener;
    rareLetter1Item.b_3 = R.id.navi_drawer_rare_letter_1;

    rareLetter2Item = new e.e.c.n.j_2();
    rareLetter2Item.B(R.string.rare_letter_2);
    rareLetter2Item.a_4 = R.id.navi_drawer_rare_letter_2;
    rareLetter2Item.A(lockIcon);
    rareLetter2Item.g_4 = letterListener;
    rareLetter2Item.b_3 = R.id.navi_drawer_rare_letter_2;
  }

  /**
   * Shows a long snackbar on the toolbar whose action label is the formatted game number, so
   * toolbar must already be set by onCreate. A gid of zero or below, or a null or empty body,
   * shows nothing.
   */
  public final void showGameSnackbar(final int gid, final String body) {
    if ((gid <= 0) || TextUtils.isEmpty(body)) {
      return;
    }
    final String gameNum = getString(R.string.game_number, gid);
    final Snackbar snackbar = Snackbar.make(toolbar, body, Snackbar.LENGTH_LONG);
    final MenuClickListener listener = new MenuClickListener(this, gid);
    // The action view is taken from the first child of snackbar.c, and the t flag is set to match
    // whether that action is visible.
    final SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.c.getChildAt(0);
    final TextView actionView = layout.getActionView();
    if (!TextUtils.isEmpty(gameNum)) {
      snackbar.t = true;
      actionView.setVisibility(View.VISIBLE);
      actionView.setText(gameNum);
      // The listener is wrapped in e.d.a.d.x.o together with the snackbar, and MenuClickListener
      // carries gid so a tap acts on that game.
      actionView.setOnClickListener(new e.d.a.d.x.o(snackbar, listener));
    } else {
      actionView.setVisibility(View.GONE);
      actionView.setOnClickListener(null);
      snackbar.t = false;
    }

    snackbar.show();
  }

  /**
   * Opens PlayerDialog in android.R.id.content with every player field packed into its argument
   * bundle, which is attached through j0.
   */
  public void showGameInfo(
      int uid,
      String given,
      String motto,
      String photo,
      int elo,
      Double lat,
      Double lng,
      Double avg_score,
      String avg_time) {
    // Bundle.putDouble takes a primitive, so a missing coordinate or score is stored as NaN. A
    // null lat gives lat_val NaN, and the dialog has to read NaN as absent.
    double lat_val = (lat != null) ? lat : Double.NaN;
    double lng_val = (lng != null) ? lng : Double.NaN;
    double score_val = (avg_score != null) ? avg_score : Double.NaN;

    Fragment newFragment = new PlayerDialog();

    Bundle args = new Bundle();
    args.putInt("uid", uid);
    args.putString("given", given);
    args.putString("motto", motto);
    args.putString("photo", photo);
    args.putInt("elo", elo);
    args.putDouble("lat", lat_val);
    args.putDouble("lng", lng_val);
    args.putDouble("avg_score", score_val);
    args.putString("avg_time", avg_time);
    newFragment.j0(args);

    final int containerId = android.R.id.content;
    final r fm = p();
    final d.n.b.a transaction = new d.n.b.a(fm);
    // fragment open transition
    transaction.f = 4097;
    // When a PlayerDialog already occupies the content container, the new one goes through e;
    // otherwise it goes through d with null and 1. Both paths end with c.
    if (p().G(containerId) instanceof PlayerDialog) {
      transaction.e(containerId, newFragment);
      transaction.c();
    } else {
      transaction.d(containerId, newFragment, null, 1);
      transaction.c();
    }
  }

  /**
   * The view argument is never read, so a caller may pass null.
   */
  public void sendNewGame(View view) {
    final NewGameDialog newFragment = new NewGameDialog();
    newFragment.u0(p(), NewGameDialog.TAG);
  }

  /**
   * Rebuilds the left drawer: game rows are grouped into up to five titled sections, followed by
   * the fixed menu items in a set order. With null games, as onCreate passes before any list
   * exists, only the fixed items are added.
   */
  public final void showGameList(final List<GameState> games) {
    final e.e.a.p.c_2 adapter = leftDrawer.a_4.F;
    // This call on F's own fields runs before anything is added. The header adapter E goes through
    // the same call in onCreate before its item is set.
    adapter.c.c(adapter.a.t(adapter.b_3));

    if (games != null) {
      final List<e.e.c.n.j_2> yourMoveItems = new ArrayList<>();
      final List<e.e.c.n.j_2> theirMoveItems = new ArrayList<>();
      final List<e.e.c.n.j_2> winningItems = new ArrayList<>();
      final List<e.e.c.n.j_2> drawingItems = new ArrayList<>();
      final List<e.e.c.n.j_2> losingItems = new ArrayList<>();

      for (GameState game : games) {
        // Row identifiers are offset by 500, while b_3 keeps the plain id: game 17 gets row id 517
        // and b_3 17.
        final int adapterGid = game.gameId + 500;
        final String gameNum = getString(R.string.game_number, game.gameId);
        // score1 comes first, so scores 120 and 95 show as 120:95.
        final String score = game.score1 + ":" + game.score2;
        // An unfinished game goes to the your_move group when played1 does not exceed played2. For
        // example, 3 and 3 land there, while 4 and 3 go to the opponent_move group.
        if (game.finished == 0) {
          if (game.played1 <= game.played2) {
            final e.e.c.n.j_2 item = new e.e.c.n.j_2();
            item.a_4 = adapterGid;
            item.r = 2;
            item.b_3 = game.gameId; // original gid as integer
            item.C(gameNum);
            item.E(score);
            item.A(FontAwesome.Icon.faw_exclamation_circle);
            item.g_4 = gameItemClickListener;
            yourMoveItems.add(item);
          } else {
            final e.e.c.n.j_2 item = new e.e.c.n.j_2();
            item.a_4 = adapterGid;
            item.r = 2;
            item.b_3 = game.gameId; // original gid as integer
            item.C(gameNum);
            item.E(score);
            item.A(FontAwesome.Icon.faw_clock);
            item.g_4 = gameItemClickListener;
            theirMoveItems.add(item);
          }
        } else {
          // Finished games are sorted by state1. Any value other than won, draw or lost drops the
          // game from the drawer. state1 must not be null here, because a switch on a null String
          // throws NullPointerException.
          switch (game.state1) {
            case "won":
              {
                final e.e.c.n.j_2 item = new e.e.c.n.j_2();
                item.a_4 = adapterGid;
                item.r = 2;
                item.b_3 = game.gameId; // original gid as integer
                item.C(gameNum);
                item.E(score);
                item.A(FontAwesome.Icon.faw_smile);
                item.g_4 = gameItemClickListener;
                winningItems.add(item);
                break;
              }
            case "draw":
              {
                final e.e.c.n.j_2 item = new e.e.c.n.j_2();
                item.a_4 = adapterGid;
                item.r = 2;
                item.b_3 = game.gameId; // original gid as integer
                item.C(gameNum);
                item.E(score);
                item.A(FontAwesome.Icon.faw_meh_rolling_eyes);
                item.g_4 = gameItemClickListener;
                drawingItems.add(item);
                break;
              }
            case "lost":
              {
                final e.e.c.n.j_2 item = new e.e.c.n.j_2();
                item.a_4 = adapterGid;
                item.r = 2;
                item.b_3 = game.gameId; // original gid as integer
                item.C(gameNum);
                item.E(score);
                item.A(FontAwesome.Icon.faw_frown);
                item.g_4 = gameItemClickListener;
                losingItems.add(item);
                break;
              }
            default:
              break;
          }
        }
      }

      // Sections are added only when their group has rows, in the order your move, opponent move,
      // wins, draws, losses. Inside each group games keep their input order.
      if (yourMoveItems.size() > 0) {
        final e.e.c.n.m section = new e.e.c.n.m();
        section.w(R.string.your_move);
        leftDrawer.a(section);
        for (e.e.c.n.j_2 item : yourMoveItems) {
          leftDrawer.a(item);
        }
      }

      if (theirMoveItems.size() > 0) {
        final e.e.c.n.m section = new e.e.c.n.m();
        section.w(R.string.opponent_move);
        leftDrawer.a(section);
        for (e.e.c.n.j_2 item : theirMoveItems) {
          leftDrawer.a(item);
        }
      }

      if (winningItems.size() > 0) {
        final e.e.c.n.m section = new e.e.c.n.m();
        section.w(R.string.wins);
        leftDrawer.a(section);
        for (e.e.c.n.j_2 item : winningItems) {
          leftDrawer.a(item);
        }
      }

      if (drawingItems.size() > 0) {
        final e.e.c.n.m section = new e.e.c.n.m();
        section.w(R.string.draws);
        leftDrawer.a(section);
        for (e.e.c.n.j_2 item : drawingItems) {
          leftDrawer.a(item);
        }
      }

      if (losingItems.size() > 0) {
        final e.e.c.n.m section = new e.e.c.n.m();
        section.w(R.string.losses);
        leftDrawer.a(section);
        for (e.e.c.n.j_2 item : losingItems) {
          leftDrawer.a(item);
        }
      }
    }

    // The fixed tail is added with one F.h call after any game rows, so it always sits below them.
    // One new e.e.c.n.i_2 comes before disconnectedItem and another before nightModeItem.
    final e.e.c.n.m dictionarySection = new e.e.c.n.m();
    dictionarySection.w(R.string.dictionary);
    leftDrawer.a_4.F.h(
        new e.e.c.n.o.a[] {
          new e.e.c.n.i_2(),
          disconnectedItem,
          statsItem,
          top30Item,
          dictionarySection,
          findWordItem,
          letters2Item,
          letters3Item,
          rareLetter1Item,
          rareLetter2Item,
          new e.e.c.n.i_2(),
          nightModeItem,
          helpItem,
          privacyItem,
          termsItem,
          copyrightItem
        });
  }

  // opens the right drawer
  @Override
  public void onRightMenuSelected() {
    // builder.n was set to Gravity.END in onCreate, so u acts on the end-side panel. Nothing
    // happens if the layout or the slider has not been built yet.
    final e.e.c.i_2 builder = rightDrawer.a_4;
    final DrawerLayout drawerLayout = builder.i;
    if (drawerLayout != null && builder.j != null) {
      drawerLayout.u(builder.n);
    }
  }

  @Override
  public void onHelpSelected() {
    // Loads the help page bundled in the app's assets into R.id.root, the same container that
    // holds StartFragment.
    WebPageFragment webFragment =
        WebPageFragment.newInstance("file:///android_asset/help/index.html");

    r fm = p();
    z ft = new d.n.b.a(fm);
    ft.e(R.id.root, webFragment);
    ft.c();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The application sees the result first, and a true return ends all further handling.
    if (app.onActivityResult(this, requestCode, resultCode, data)) {
      return;
    }

    // Only request codes from the offset up to offset plus 99 are tried against callbackManager:
    // first its instance map a, then the shared static map b, read under the class lock. A code of
    // exactly offset plus 100 skips both and goes to super.
    final int callbackOffset = e.b.m.j;
    if (requestCode >= callbackOffset && requestCode < callbackOffset + 100) {
      final e.b.j0.d_2.a callback = ((e.b.j0.d_2) callbackManager).a.get(requestCode);
      boolean handled;
      if (callback != null) {
        handled = callback.a(resultCode, data);
      } else {
        final e.b.j0.d_2.a staticCallback;
        synchronized (e.b.j0.d_2.class) {
          staticCallback = e.b.j0.d_2.b.get(requestCode);
        }
        handled = staticCallback != null && staticCallback.a(resultCode, data);
      }
      if (handled) {
        return;
      }
    }

    // Reached only when nothing above consumed the result.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    // A back press is consumed by the first layer that reacts, in this order: PlayerDialog, left
    // drawer, right drawer, the game screen, then the exit snackbar.
    final Fragment contentFragment = p().G(android.R.id.content);
    if (contentFragment instanceof PlayerDialog) {
      ((PlayerDialog) contentFragment).r0(false, false);
      return;
    }

    if (leftDrawer.c()) {
      leftDrawer.b();
      return;
    }

    if (rightDrawer.c()) {
      rightDrawer.b();
      return;
    }

    final Fragment rootFragment = p().G(R.id.root);
    if (rootFragment instanceof GameFragment) {
      final GameFragment gameFragment = (GameFragment) rootFragment;
      boolean handled = false;
      // If the moves list or the chat is visible, back returns to the main panel and is consumed.
      // Only when both are hidden and the game layout shows does back try to take a tile off the
      // board.
      if (gameFragment.movesRecyclerView.getVisibility() != View.VISIBLE
          && gameFragment.chatLayout.getVisibility() != View.VISIBLE) {
        if (gameFragment.gameLayout.getVisibility() == View.VISIBLE) {
          // take the last placed tile back from the board into the rack
          final GameView gameView = gameFragment.gameView;
          final BoardState board = gameView.board;
          final Matrix matrix = gameView.hand.tileMatrix;
          Tile tile;
          // newTiles works as a stack: after placing A, B and C, the first back returns C and the
          // next one B.
          if (board.newTiles.size() == 0) {
            tile = null;
          } else {
            tile = board.newTiles.remove(board.newTiles.size() - 1);
            final PlacedTile letter = tile.label;
            // letters without a value go back to being wildcards
            if (letter.value == 0) {
              letter.letter = "*";
            }
            board.removeTile(tile);
            // Converts the tile's position from board coordinates to the rack's tileMatrix before
            // it joins the rack.
            tile.transform(board.matrix, matrix);
          }
          if (tile != null) {
            final TileRack rack = gameView.hand;
            rack.tiles.add(tile);
            rack.layoutTiles();
            // The move is evaluated again because the board just lost a tile. gameView.listener
            // must be a GameFragment for the cast in the sound call.
            gameView.evaluateMove();
            ((GameFragment) gameView.listener).playMoveSound(1);
            handled = true;
          }
          // With no tile to return, the main panel is shown but handled stays false, so the same
          // press also reaches the exit snackbar below.
          if (!handled) {
            gameFragment.showMainPanel();
          }
        }
      } else {
        gameFragment.showMainPanel();
        handled = true;
      }
      if (handled) {
        return;
      }
    }

    // When c on the manager from p.b() returns false for backSnackbar's callback, the snackbar is
    // shown and the press is consumed. Otherwise the press goes to super. The check runs under the
    // manager's lock a.
    final p snackbarManager = p.b();
    final p.b snackbarCallback = backSnackbar.n;
    boolean shownOrQueued;
    synchronized (snackbarManager.a) {
      shownOrQueued = snackbarManager.c(snackbarCallback);
    }
    if (!shownOrQueued) {
      backSnackbar.show();
      return;
    }

    super.onBackPressed();
  }

  /**
   * Selects the game named by the intent, taken from a string extra gid or else from the gid query
   * parameter of the data URI. Any exception returns false, which covers a missing data URI, a
   * missing or non-numeric value, and an extra that is not a String. A parsed gid of 0 still
   * returns true, although setDisplayedGid then ignores it.
   */
  public final boolean handleIntent(Intent intent) {
    try {
      Log.d("googleRu", "handleIntent intent=" + intent.toUri(0));

      String gidStr;
      if (intent.hasExtra("gid")) {
        gidStr = intent.getStringExtra("gid");
      } else {
        gidStr = intent.getData().getQueryParameter("gid");
      }

      Log.d("googleRu", "handleIntent gidStr=" + gidStr);
      setDisplayedGid(Integer.parseInt(gidStr));
      return true;
    } catch (Exception e) {
      Log.w("googleRu", "handleIntent", e);
      return false;
    }
  }

  /**
   * Ignores gid values of zero or below, and calls made before onCreate creates gameViewModel.
   * Otherwise the value is pushed into selectedGameId through i.
   */
  public final void setDisplayedGid(int gid) {
    Log.d("googleRu", "setDisplayedGid gid=" + gid);
    if (gid > 0 && gameViewModel != null) {
      gameViewModel.selectedGameId.i(gid);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // getApplication is cast here, and a push token is requested before any views exist.
    app = (ActivityCallbacks) getApplication();
    app.requestPushToken(this);
    // Set before anything that could start a login flow, because onActivityResult and onDestroy
    // both cast this field.
    callbackManager = new e.b.j0.d_2();

    // Image loader backed by SlovaApplication's picasso instance. a passes the view to picasso's
    // b, and b builds a request for the URI with the given placeholder. It is installed
    // process-wide in the static e.e.c.o.b.b, so each onCreate replaces the previous loader.
    final e.e.c.o.a loader =
        new e.e.c.o.a() {
          @Override
          public void a(ImageView imageView) {
            SlovaApplication.instance.picasso.b(imageView);
          }

          @Override
          public void b(ImageView imageView, Uri uri, Drawable placeholder, String tag) {
            final e.g.a.x request = new e.g.a.x(SlovaApplication.instance.picasso, uri, 0);
            request.e_4 = placeholder;
            request.b(imageView, null);
          }
        };
    e.e.c.o.b.b = new e.e.c.o.b(loader);

    // Replaces the constructor's default so the switch matches the saved mode before the drawer
    // first shows it.
    nightModeItem.s = GameUtils.isNightMode(this);

    // The theme is set before setContentView so the inflated layout uses it.
    setTheme(R.style.AppTheme);
    setContentView(R.layout.activity_main);

    this.toolbar = findViewById(R.id.toolbar);
    t().z(toolbar);

    // Built here, after the toolbar is found, because the toolbar is its anchor; onBackPressed
    // reuses this instance.
    backSnackbar =
        Snackbar.make(
            this.toolbar,
            this.toolbar.getResources().getText(R.string.back_again_to_exit),
            Snackbar.LENGTH_SHORT);

    offlineProgressBar = findViewById(R.id.offlineBar);

    // left drawer with the game list
    final e.e.c.i_2 leftDrawerBuilder = new e.e.c.i_2();
    leftDrawerBuilder.e_4 = findViewById(android.R.id.content);
    leftDrawerBuilder.c = this;
    leftDrawerBuilder.d_4 = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
    leftDrawerBuilder.h = this.toolbar;
    // accountHeader is still null at this point, so the o_2 check after the build is skipped; the
    // header links itself to this drawer later.
    leftDrawerBuilder.o_2 = this.accountHeader;
    leftDrawerBuilder.p = false;
    leftDrawerBuilder.M = drawerListener;
    leftDrawerBuilder.q = true;
    leftDrawerBuilder.P = false;
    leftDrawerBuilder.Q = false;
    final int sdkInt = Build.VERSION.SDK_INT;
    // a marks a used builder. It is set just below, so a second build with the same object throws.
    if (leftDrawerBuilder.a_4) {
      throw new RuntimeException("you must not reuse a DrawerBuilder builder");
    }
    final Activity builderActivity = leftDrawerBuilder.c;
    if (builderActivity == null) {
      throw new RuntimeException("please pass an activity");
    }
    leftDrawerBuilder.a_4 = true;
    // Below Lollipop the material_drawer_fits_not layout is inflated, otherwise material_drawer.
    // Either one is inflated without being attached to the content root.
    if (leftDrawerBuilder.i == null) {
      if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
        leftDrawerBuilder.i =
            (DrawerLayout)
                builderActivity
                    .getLayoutInflater()
                    .inflate(R.layout.material_drawer_fits_not, leftDrawerBuilder.e_4, false);
      } else {
        leftDrawerBuilder.i =
            (DrawerLayout)
                builderActivity
                    .getLayoutInflater()
                    .inflate(R.layout.material_drawer, leftDrawerBuilder.e_4, false);
      }
    }
    final ViewGroup rootView = leftDrawerBuilder.e_4;
    final boolean translucentStatusBar = leftDrawerBuilder.g;
    final ViewGroup drawerContainer = leftDrawerBuilder.i;
    if (drawerContainer == null) {
      throw new RuntimeException("please pass a container");
    }
    // move the activity content into the drawer layout
    final View contentView = rootView.getChildAt(0);
    // After setContentView the content root's first child is the activity layout. It moves into
    // the DrawerLayout, which then takes its place, so R.id.root and the toolbar end up inside the
    // drawer.
    rootView.removeView(contentView);
    drawerContainer.addView(
        contentView,
        new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.addView(
        drawerContainer,
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // g is not set in this method, so both status bar branches follow the builder's own value.
    if (translucentStatusBar && sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
      builderActivity
          .getWindow()
          .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
    if (translucentStatusBar && sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
      if (sdkInt >= Build.VERSION_CODES.KITKAT) {
        DrawerUtils.setWindowFlag(
            builderActivity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
      }
      builderActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
    final Activity toggleActivity = leftDrawerBuilder.c;
    final e.e.c.f_2 navigationListener = new e.e.c.f_2(leftDrawerBuilder);
    // A toggle is created only when q is true, no toggle exists yet and a toolbar was given; here
    // q is true and the toolbar is set.
    if (leftDrawerBuilder.q && leftDrawerBuilder.r == null) {
      final Toolbar builderToolbar = leftDrawerBuilder.h;
      if (builderToolbar != null) {
        final DrawerLayout toggleLayout = leftDrawerBuilder.i;
        final d.b.c.c_2 toggle =
            new e.e.c.g_2(
                leftDrawerBuilder,
                toggleActivity,
                toggleLayout,
                builderToolbar,
                R.string.material_drawer_open,
                R.string.material_drawer_close);
        leftDrawerBuilder.r = toggle;
        // Starts the toggle at 1 if the start-side drawer is already open and at 0 otherwise, so
        // its icon matches the current state.
        if (toggle.b.o(Gravity.START)) {
          toggle.e(1.0F);
        } else {
          toggle.e(0.0F);
        }
        // The warning about a hidden navigation icon is logged once, because i is set the first
        // time.
        if (toggle.e) {
          final d.b.e.a.d_2 arrowDrawable = toggle.c;
          final int contentDescription = toggle.b.o(Gravity.START) ? toggle.g : toggle.f;
          if (!toggle.i && !toggle.a.d()) {
            Log.w(
                "ActionBarDrawerToggle",
                "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.i = true;
          }
          toggle.a.b(arrowDrawable, contentDescription);
        }
      }
    }
    final Toolbar navigationToolbar = leftDrawerBuilder.h;
    if (navigationToolbar != null) {
      navigationToolbar.setNavigationOnClickListener(navigationListener);
    }
    // The DrawerLayout receives the toggle as its listener when one exists, otherwise an e.e.c.h_2
    // built on the builder.
    final d.b.c.c_2 drawerToggle = leftDrawerBuilder.r;
    if (drawerToggle != null) {
      drawerToggle.h = navigationListener;
      leftDrawerBuilder.i.a(drawerToggle);
    } else {
      leftDrawerBuilder.i.a(new e.e.c.h_2(leftDrawerBuilder));
    }
    (leftDrawerBuilder.j =
            (ScrimInsetsRelativeLayout)
                leftDrawerBuilder
                    .c
                    .getLayoutInflater()
                    .inflate(R.layout.material_drawer_slider, leftDrawerBuilder.i, false))
        .setBackgroundColor(
            DrawerUtils.resolveThemeColor(
                leftDrawerBuilder.c,
                R.attr.material_drawer_background,
                R.color.material_drawer_background));
    // The slider's gravity field a takes n, which this method never sets for the left builder, so
    // the builder's own value applies.
    final DrawerLayout.d_2 leftSliderParams =
        (DrawerLayout.d_2) leftDrawerBuilder.j.getLayoutParams();
    if (leftSliderParams != null) {
      leftSliderParams.a = leftDrawerBuilder.n;
      e.d.a.d.a.F(leftDrawerBuilder, leftSliderParams);
      leftDrawerBuilder.j.setLayoutParams(leftSliderParams);
    }
    // b runs once the slider exists, and the drawer object d_2 is built from the finished builder.
    leftDrawerBuilder.b();
    final d_2 builtLeftDrawer = new d_2(leftDrawerBuilder);
    final e.e.c.a builderHeader = leftDrawerBuilder.o_2;
    if (builderHeader != null) {
      builderHeader.a.x = builtLeftDrawer;
    }
    final Activity prefsActivity = leftDrawerBuilder.c;
    // P and Q were both set to false above, so this first-run block is skipped for the left
    // drawer.
    if (prefsActivity != null
        && leftDrawerBuilder.i != null
        && (leftDrawerBuilder.P || leftDrawerBuilder.Q)) {
      final SharedPreferences drawerPreferences =
          PreferenceManager.getDefaultSharedPreferences(prefsActivity);
      if (leftDrawerBuilder.P
          && !drawerPreferences.getBoolean("navigation_drawer_learned", false)) {
        leftDrawerBuilder.i.v(leftDrawerBuilder.j, true);
        final SharedPreferences.Editor editor = drawerPreferences.edit();
        editor.putBoolean("navigation_drawer_learned", true);
        editor.apply();
      } else if (leftDrawerBuilder.Q
          && !drawerPreferences.getBoolean("navigation_drawer_dragged_open", false)) {
        leftDrawerBuilder.i.v(leftDrawerBuilder.j, true);
        leftDrawerBuilder.i.a(new e.e.c.e_2(leftDrawerBuilder, drawerPreferences));
      }
    }
    // Clearing c drops the builder's reference to this activity; nothing below reads it for the
    // left builder.
    leftDrawerBuilder.c = null;
    leftDrawerBuilder.j.setId(R.id.material_drawer_slider_layout);
    leftDrawerBuilder.i.addView(leftDrawerBuilder.j, 1);
    this.leftDrawer = builtLeftDrawer;
    // Adds the fixed menu items now; game rows come with later calls that pass a list.
    showGameList(null);

    // right drawer, attached to the same drawer layout at the end side
    final e.e.c.i_2 rightDrawerBuilder = new e.e.c.i_2();
    rightDrawerBuilder.e_4 = findViewById(android.R.id.content);
    rightDrawerBuilder.c = this;
    rightDrawerBuilder.d_4 = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
    // n is END and must not be null. i points at the left drawer's DrawerLayout, so no second
    // layout is inflated and the activity content is not moved again.
    final Integer rightGravity = rightDrawerBuilder.n = Gravity.END;
    final d_2 mainDrawer = this.leftDrawer;
    if (rightDrawerBuilder.a_4) {
      throw new RuntimeException("you must not reuse a DrawerBuilder builder");
    }
    if (rightGravity == null) {
      throw new RuntimeException("please set the gravity for the drawer");
    }
    rightDrawerBuilder.a_4 = true;
    rightDrawerBuilder.b_3 = true;
    rightDrawerBuilder.i = mainDrawer.a_4.i;
    (rightDrawerBuilder.j =
            (ScrimInsetsRelativeLayout)
                rightDrawerBuilder
                    .c
                    .getLayoutInflater()
                    .inflate(R.layout.material_drawer_slider, rightDrawerBuilder.i, false))
        .setBackgroundColor(
            DrawerUtils.resolveThemeColor(
                rightDrawerBuilder.c,
                R.attr.material_drawer_background,
                R.color.material_drawer_background));
    final DrawerLayout.d_2 rightSliderParams =
        (DrawerLayout.d_2) rightDrawerBuilder.j.getLayoutParams();
    rightSliderParams.a = rightDrawerBuilder.n;
    e.d.a.d.a.F(rightDrawerBuilder, rightSliderParams);
    rightDrawerBuilder.j.setLayoutParams(rightSliderParams);
    rightDrawerBuilder.j.setId(R.id.material_drawer_slider_layout);
    rightDrawerBuilder.i.addView(rightDrawerBuilder.j, 1);
    rightDrawerBuilder.b();
    final d_2 builtRightDrawer = new d_2(rightDrawerBuilder);
    rightDrawerBuilder.c = null;
    rightDrawer = builtRightDrawer;
    // The one-argument lock call covers every drawer of this shared layout, the left one included,
    // so edge swipes open neither panel.
    rightDrawerBuilder.i.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    // compact account header of the left drawer
    final e.e.c.b headerBuilder = new e.e.c.b();
    // q is the activity and t the side_nav_bar background. r selects both the compact layout and
    // the compact height below.
    headerBuilder.q = this;
    headerBuilder.t = new e.e.c.l.d_2(R.drawable.side_nav_bar);
    headerBuilder.u = true;
    headerBuilder.r = true;
    final d_2 headerDrawer = this.leftDrawer;
    headerBuilder.x = headerDrawer;
    // The top padding of the drawer's C view is zeroed here and again after the header item is
    // added.
    final ViewGroup drawerContent = headerDrawer.a_4.C;
    drawerContent.setPadding(
        drawerContent.getPaddingLeft(),
        0,
        headerDrawer.a_4.C.getPaddingRight(),
        headerDrawer.a_4.C.getPaddingBottom());
    final e.e.c.l.b textColor = new e.e.c.l.b();
    textColor.a_4 = Color.WHITE;
    headerBuilder.s = textColor;
    if (headerBuilder.v == null) {
      final Activity headerActivity = headerBuilder.q;
      if (headerActivity == null) {
        throw new RuntimeException("please pass an activity first to use this call");
      }
      // When no view was supplied, r picks the compact header layout over the full one.
      if (headerBuilder.r) {
        headerBuilder.v =
            headerActivity
                .getLayoutInflater()
                .inflate(R.layout.material_drawer_compact_header, null, false);
      } else {
        headerBuilder.v =
            headerActivity.getLayoutInflater().inflate(R.layout.material_drawer_header, null, false);
      }
    }
    headerBuilder.b_3 = headerBuilder.v.findViewById(R.id.material_drawer_account_header);
    headerBuilder.a_4 =
        (Guideline) headerBuilder.v.findViewById(R.id.material_drawer_statusbar_guideline);
    final int defaultHeaderHeight =
        headerBuilder
            .q
            .getResources()
            .getDimensionPixelSize(R.dimen.material_drawer_account_header_height);
    final int statusBarHeight = DrawerUtils.getStatusBarPadding(headerBuilder.q, true);
    int headerHeight;
    // With r true only the compact branch runs. For example, a 112 px compact height and a 48 px
    // status bar end at 160 px from Lollipop on.
    if (headerBuilder.r) {
      headerHeight =
          headerBuilder
              .q
              .getResources()
              .getDimensionPixelSize(R.dimen.material_drawer_account_header_height_compact);
    } else {
      final double drawerWidth = DrawerUtils.getDrawerWidth(headerBuilder.q);
      // The full-size path takes 0.5625 of the drawer width, so a 320 px drawer gives 180 px.
      headerHeight = (int) (drawerWidth * 0.5625);
      // Before KitKat the status bar height is subtracted only if the result stays above the
      // default height minus 8 dp.
      if (sdkInt < Build.VERSION_CODES.KITKAT) {
        final int reducedHeight = headerHeight - statusBarHeight;
        if (reducedHeight > defaultHeaderHeight - DrawerUtils.dpToPx(8.0F, headerBuilder.q)) {
          headerHeight = reducedHeight;
        }
      }
    }
    // From Lollipop on, the guideline starts below the status bar. The compact header grows by the
    // bar's height. A full header that is no taller than the default once the bar is removed is
    // set to the default plus the bar.
    if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
      headerBuilder.a_4.setGuidelineBegin(statusBarHeight);
      if (headerBuilder.r) {
        headerHeight += statusBarHeight;
      } else if (headerHeight - statusBarHeight <= defaultHeaderHeight) {
        headerHeight = defaultHeaderHeight + statusBarHeight;
      }
    }
    // The same height goes to the root view, the account header view and its background view so
    // the three line up.
    final View headerView = headerBuilder.v;
    if (headerView != null) {
      final ViewGroup.LayoutParams headerParams = headerView.getLayoutParams();
      if (headerParams != null) {
        headerParams.height = headerHeight;
        headerBuilder.v.setLayoutParams(headerParams);
      }
      final View accountHeaderView =
          headerBuilder.v.findViewById(R.id.material_drawer_account_header);
      if (accountHeaderView != null) {
        final ViewGroup.LayoutParams accountParams = accountHeaderView.getLayoutParams();
        if (accountParams != null) {
          accountParams.height = headerHeight;
          accountHeaderView.setLayoutParams(accountParams);
        }
      }
      final View backgroundView =
          headerBuilder.v.findViewById(R.id.material_drawer_account_header_background);
      if (backgroundView != null) {
        final ViewGroup.LayoutParams backgroundParams = backgroundView.getLayoutParams();
        backgroundParams.height = headerHeight;
        backgroundView.setLayoutParams(backgroundParams);
      }
    }
    final ImageView headerBackground =
        headerBuilder.c =
            (ImageView) headerBuilder.v.findViewById(R.id.material_drawer_account_header_background);
    e.e.d.c.a.b(headerBuilder.t, headerBackground, e.e.c.o.b.c_2.ACCOUNT_HEADER.name());
    // s, which holds white in a_4, is passed first, then a theme attribute and a color resource.
    // The name uses the first color; the email and the dropdown arrow use the second.
    final int selectionTextColor =
        e.e.c.l.b.c(
            headerBuilder.s,
            headerBuilder.q,
            R.attr.material_drawer_header_selection_text,
            R.color.material_drawer_header_selection_text);
    final int selectionSubtextColor =
        e.e.c.l.b.c(
            headerBuilder.s,
            headerBuilder.q,
            R.attr.material_drawer_header_selection_subtext,
            R.color.material_drawer_header_selection_subtext);
    final Context themeContext = headerBuilder.q;
    final TypedValue value = new TypedValue();
    themeContext.getTheme().resolveAttribute(R.attr.selectableItemBackground, value, true);
    // The theme's selectableItemBackground resource id is stored in p.
    headerBuilder.p = value.resourceId;
    headerBuilder.e(headerBuilder.k, true);
    final ImageView switcherView =
        headerBuilder.e_4 =
            headerBuilder.v.findViewById(R.id.material_drawer_account_header_text_switcher);
    // The dropdown arrow is made square from one dimension, padded by another and tinted with the
    // subtext color.
    final IconicsDrawable dropDownDrawable = new IconicsDrawable(headerBuilder.q);
    dropDownDrawable.icon(e.e.c.m.a.a_2.mdf_arrow_drop_down);
    final int dropDownSize =
        dropDownDrawable
            .a
            .getResources()
            .getDimensionPixelSize(R.dimen.material_drawer_account_header_dropdown);
    dropDownDrawable.c = dropDownSize;
    dropDownDrawable.b = dropDownSize;
    dropDownDrawable.setBounds(0, 0, dropDownSize, dropDownSize);
    dropDownDrawable.invalidateSelf();
    dropDownDrawable.paddingPx(
        dropDownDrawable
            .a
            .getResources()
            .getDimensionPixelSize(R.dimen.material_drawer_account_header_dropdown_padding));
    dropDownDrawable.color(selectionSubtextColor);
    switcherView.setImageDrawable(dropDownDrawable);
    headerBuilder.d_4 =
        (BezelImageView)
            headerBuilder.b_3.findViewById(R.id.material_drawer_account_header_current);
    headerBuilder.f =
        (TextView) headerBuilder.b_3.findViewById(R.id.material_drawer_account_header_name);
    headerBuilder.g =
        (TextView) headerBuilder.b_3.findViewById(R.id.material_drawer_account_header_email);
    headerBuilder.f.setTextColor(selectionTextColor);
    headerBuilder.g.setTextColor(selectionSubtextColor);
    headerBuilder.h =
        (BezelImageView)
            headerBuilder.b_3.findViewById(R.id.material_drawer_account_header_small_first);
    headerBuilder.i =
        (BezelImageView)
            headerBuilder.b_3.findViewById(R.id.material_drawer_account_header_small_second);
    headerBuilder.j =
        (BezelImageView)
            headerBuilder.b_3.findViewById(R.id.material_drawer_account_header_small_third);
    headerBuilder.d();
    headerBuilder.c();
    // x was set to the left drawer above, so this branch always runs here and E receives the
    // header view as its single TOP item.
    final d_2 attachedDrawer = headerBuilder.x;
    if (attachedDrawer != null) {
      final View header = headerBuilder.v;
      final e.e.a.p.c_2 headerAdapter = attachedDrawer.a_4.E;
      headerAdapter.c.c(headerAdapter.a.t(headerAdapter.b_3));
      final e.e.a.p.c_2<e.e.c.n.o.a, e.e.c.n.o.a> headerItems = attachedDrawer.a_4.E;
      final e.e.c.n.h_2 headerItem = new e.e.c.n.h_2();
      headerItem.j = header;
      headerItem.l = true;
      headerItem.i = null;
      headerItem.k = e.e.c.n.h_2.b.TOP;
      headerItems.h(new e.e.c.n.o.a[] {headerItem});
      final ViewGroup headerContent = attachedDrawer.a_4.C;
      headerContent.setPadding(
          headerContent.getPaddingLeft(),
          0,
          attachedDrawer.a_4.C.getPaddingRight(),
          attachedDrawer.a_4.C.getPaddingBottom());
    }
    // q is cleared before the header object is built, dropping the builder's reference to this
    // activity.
    headerBuilder.q = null;
    this.accountHeader = new e.e.c.a(headerBuilder);

    final SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(this);
    // The saved push token may be null; it is handed to BackendConnection as it is.
    final String token = sharedPreferences.getString("token", null);
    // BackendConnection.INSTANCE receives the view model, the handler and the token before it is
    // added as a lifecycle observer, so its fields are set before it receives any lifecycle event.
    gameViewModel = new a0(this).a(GameViewModel.class);
    final BackendConnection connection = BackendConnection.INSTANCE;
    connection.viewModel = gameViewModel;
    connection.mHandler = handler;
    connection.fcmToken = token;
    getLifecycle().addObserver(connection);
    // Each observer is bound to this activity's lifecycle and is given the activity to call back
    // into.
    gameViewModel.isConnected.observe(this, new ConnectionStateObserver(this));
    gameViewModel.config.observe(this, new GameInfoObserver(this));
    gameViewModel.socialAccounts.observe(this, new SocialAccountsObserver(this));
    gameViewModel.games.observe(this, new WordListObserver(this));
    gameViewModel.selectedGame.observe(this, new GameOpenObserver(this));
    gameViewModel.notification.observe(this, new NotificationObserver(this));

    // Runs after gameViewModel exists so setDisplayedGid can use it. When the intent names no
    // usable game, StartFragment fills R.id.root instead.
    final Intent intent = getIntent();
    if (!handleIntent(intent)) {
      final StartFragment startFragment = new StartFragment();
      final d.n.b.a transaction = new d.n.b.a(p());
      transaction.e(R.id.root, startFragment);
      transaction.c();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removing the pending countdown stops the handler's queue from holding the runnable after the
    // activity is gone.
    handler.removeCallbacks(countdownRunnable);
    e.b.k0.t.a();
    // Throws e.b.i_2 when callbackManager is not an e.b.j0.d_2, which onCreate always makes it.
    // The Login request code's entry is then removed from its map a.
    if (!(callbackManager instanceof e.b.j0.d_2)) {
      throw new e.b.i_2("Unexpected CallbackManager, please use the provided Factory.");
    }
    final e.b.j0.d_2 manager = (e.b.j0.d_2) callbackManager;
    final int loginRequestCode = e.b.j0.d_2.b.Login.a();
    manager.a.remove(Integer.valueOf(loginRequestCode));
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // An intent delivered to the running activity selects its game. The result is ignored, so a
    // failed parse leaves the current screen as it is.
    handleIntent(intent);
  }

  @Override
  public void onResume() {
    super.onResume();

    // onStart on the application runs on each resume and is skipped while app is null.
    final ActivityCallbacks callbacks = app;
    if (callbacks != null) {
      callbacks.onStart();
    }

    final NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    if (notificationManager != null) {
      // cancelAll clears every notification this app has posted, each time the screen comes back.
      notificationManager.cancelAll();
    }

    // Only a toast is shown when offline; nothing else on the screen changes.
    if (!GameUtils.isOnline(this)) {
      Toast.makeText(this, getString(R.string.error_offline), Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Sets the title from the fragment's type. Any other fragment, GameFragment included, leaves the
   * title unchanged.
   */
  @Override
  public void r(Fragment fragment) {
    if (fragment instanceof FindWordFragment) {
      setTitle(R.string.find_word);
    } else if (fragment instanceof StartFragment) {
      setTitle(R.string.app_name);
    } else if (fragment instanceof TopPlayersFragment) {
      setTitle(R.string.top_30);
    }
  }
}
