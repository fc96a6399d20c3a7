/*
 * Runs the game screen: it loads eight sound effects, puts eight action items into the activity's
 * right drawer, observes a GameViewModel, and wires the board view, the moves list, the chat list
 * and the message box. The board layout, the moves list and the chat layout share one area; T
 * switches between them and showMainPanel returns to the board. The drawer items are built in the
 * constructor and installed in I, which also registers every view-model observer, while N builds
 * the views and the icons that M and V later put on the menu. Sounds go through playSound until O
 * releases the pool.
 */
package app.game.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import app.games.ui.PlayDialogFragment;
import de.evlera.slova.drawer.RightDrawerItem;
import app.lists.ChatAdapter;
import app.lists.MoveListAdapter;
import de.evlera.slova.viewmodel.GameViewModel;
import de.evlera.BackendConnection;
import de.evlera.GameView;
import de.evlera.MainActivity;
import de.slova.R;

public class GameFragment extends Fragment implements GameView.GameListener {
    public GameViewModel viewModel;
    public int shuffleSoundId;
    public int tapSoundId;
    public int gameBreak1SoundId;
    public int gameBreak2SoundId;
    public int gameBreak3SoundId;
    public int gameBreak4SoundId;
    public int magicSoundId;
    public int wrongActionSoundId;
    public SoundPool soundPool;
    public AudioManager audioManager;
    public GameView gameView;
    public FloatingActionButton fab;
    public TextView hintText;
    public LinearLayout gameLayout;
    public ImageButton sendButton;
    public EditText messageEdit;
    /**
     * Taken from MainActivity in I; RecallEnabledObserver passes updated items to it.
     */
    public e.e.c.d_2 rightDrawer;
    public RecyclerView movesRecyclerView;
    public RelativeLayout chatLayout;
    public RecyclerView chatRecyclerView;
    /**
     * Read by V: rightMenuVisible decides whether the chat item shows, and movesVisible decides
     * whether the moves item shows.
     */
    public boolean rightMenuVisible;
    public boolean movesVisible;
    /**
     * Built in N and read by M and V, so they stay null until N has run.
     */
    public Drawable chatIcon;
    public Drawable chatUnreadIcon;
    public Drawable movesIcon;
    public Drawable rightMenuIcon;
    /**
     * Any value above zero makes V show chatUnreadIcon; zero or below shows chatIcon.
     */
    public int unreadCount;

    public final RightDrawerItem menuAction;
    public final e.e.c.n.j_2 resignAction;
    public final e.e.c.n.j_2 skipMoveAction;
    public final e.e.c.n.j_2 swapLettersAction;
    public final e.e.c.n.j_2 shuffleLettersAction;
    public final e.e.c.n.j_2 recallAction;
    public final e.e.c.n.j_2 playWordsAction;
    public final e.e.c.n.j_2 shareAction;

    /**
     * Host contract: T forwards the right-menu item to it when k() implements this interface.
     */
    public interface OnRightMenuListener {
        void onRightMenuSelected();
    }

    /**
     * Each of the seven e.e.c.n.j_2 items gets a string resource through B, an R.id value in a_4,
     * e_4 set to false, a FontAwesome icon through A and a listener in g_4; menuAction gets only a
     * listener. The pairing of items and listeners follows the code, not the class names:
     * swapLettersItem uses ShowHandListener, which opens SwapLettersDialog, and skipMoveItem uses
     * ShowAboutDialogListener.
     */
    public GameFragment() {
        RightDrawerItem menuItem = new RightDrawerItem();
        menuItem.g_4 = new ShowGameInfoListener(this);
        menuAction = menuItem;
        e.e.c.n.j_2 resignItem = new e.e.c.n.j_2();
        resignItem.B(R.string.resign_game);
        resignItem.a_4 = R.id.navi_drawer_resign;
        resignItem.e_4 = false;
        resignItem.A(FontAwesome.Icon.faw_flag);
        resignItem.g_4 = new ShowDialogListener(this);
        resignAction = resignItem;
        e.e.c.n.j_2 skipMoveItem = new e.e.c.n.j_2();
        skipMoveItem.B(R.string.skip_move);
        skipMoveItem.a_4 = R.id.navi_drawer_skip;
        skipMoveItem.e_4 = false;
        skipMoveItem.A(FontAwesome.Icon.faw_step_forward);
        skipMoveItem.g_4 = new ShowAboutDialogListener(this);
        skipMoveAction = skipMoveItem;
        e.e.c.n.j_2 swapLettersItem = new e.e.c.n.j_2();
        swapLettersItem.B(R.string.swap_letters);
        swapLettersItem.a_4 = R.id.navi_drawer_swap;
        swapLettersItem.e_4 = false;
        swapLettersItem.A(FontAwesome.Icon.faw_arrows_alt_v);
        swapLettersItem.g_4 = new ShowHandListener(this);
        swapLettersAction = swapLettersItem;
        e.e.c.n.j_2 shuffleLettersItem = new e.e.c.n.j_2();
        shuffleLettersItem.B(R.string.shuffle_letters);
        shuffleLettersItem.a_4 = R.id.navi_drawer_shuffle;
        shuffleLettersItem.e_4 = false;
        shuffleLettersItem.A(FontAwesome.Icon.faw_arrows_alt_h);
        shuffleLettersItem.g_4 = new ShuffleTilesListener(this);
        shuffleLettersAction = shuffleLettersItem;
        e.e.c.n.j_2 recallItem = new e.e.c.n.j_2();
        recallItem.B(R.string.recall_letters);
        recallItem.a_4 = R.id.navi_drawer_recall;
        recallItem.e_4 = false;
        recallItem.A(FontAwesome.Icon.faw_undo);
        recallItem.g_4 = new ClearBoardListener(this);
        recallAction = recallItem;
        e.e.c.n.j_2 playWordsItem = new e.e.c.n.j_2();
        playWordsItem.B(R.string.play_words);
        playWordsItem.a_4 = R.id.navi_drawer_play_words;
        playWordsItem.e_4 = false;
        playWordsItem.A(FontAwesome.Icon.faw_play_circle);
        playWordsItem.g_4 = new ItemClickListener(this);
        playWordsAction = playWordsItem;
        e.e.c.n.j_2 shareItem = new e.e.c.n.j_2();
        shareItem.B(R.string.share_game);
        shareItem.a_4 = R.id.navi_drawer_share;
        shareItem.e_4 = false;
        shareItem.A(FontAwesome.Icon.faw_share_alt);
        shareItem.g_4 = new GameViewClickListener(this);
        shareAction = shareItem;
    }

    @Override
    public void I(Bundle savedInstanceState) {
        super.I(savedInstanceState);
        audioManager = (AudioManager) d0().getSystemService(Context.AUDIO_SERVICE);
        // Hardware volume keys then adjust STREAM_MUSIC, the stream every sound here plays on.
        d0().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // At most four sounds play at once; the final 0 is the source-quality argument, which has
        // no effect.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        // load is asynchronous: it returns an ID at once, and playing a sound before it finishes
        // loading produces no sound.
        shuffleSoundId = soundPool.load(e0(), R.raw.shuffle, 1);
        tapSoundId = soundPool.load(e0(), R.raw.tap, 1);
        gameBreak1SoundId = soundPool.load(e0(), R.raw.game_break_1, 1);
        gameBreak2SoundId = soundPool.load(e0(), R.raw.game_break_2, 1);
        gameBreak3SoundId = soundPool.load(e0(), R.raw.game_break_3, 1);
        gameBreak4SoundId = soundPool.load(e0(), R.raw.game_break_4, 1);
        magicSoundId = soundPool.load(e0(), R.raw.magic, 1);
        wrongActionSoundId = soundPool.load(e0(), R.raw.wrong_action, 1);

        // The cast needs d0() to return a MainActivity.
        rightDrawer = ((MainActivity) d0()).rightDrawer;
        e.e.a.p.c_2 itemAdapter = rightDrawer.a_4.F;
        itemAdapter.c.c(itemAdapter.a.t(itemAdapter.b_3));
        // All eight items built in the constructor are listed, so a new action must be built there
        // and also added here.
        e.e.c.n.o.a[] drawerItems = {menuAction,
                recallAction,
                shuffleLettersAction,
                swapLettersAction,
                skipMoveAction,
                resignAction,
                playWordsAction,
                shareAction
        };
        rightDrawer.a_4.F.h(drawerItems);

        viewModel = new d.p.a0(d0()).a(GameViewModel.class);
        viewModel.selectedGame.observe(C(), new GameObserver(this));
        viewModel.canResign.observe(C(), new ToggleObserver(this));
        viewModel.canSkip.observe(C(), new SettingObserver(this));
        viewModel.canSwap.observe(C(), new SoundToggleObserver(this));
        viewModel.canShuffle.observe(C(), new SoundSettingObserver(this));
        viewModel.canRecall.observe(C(), new RecallEnabledObserver(this));
        viewModel.canPlay.observe(C(), new VisibilityObserver(this));
        viewModel.wildcardLetter.observe(C(), new WildcardObserver(this));
        viewModel.scoreText.observe(C(), new MessageObserver(this));
        viewModel.moveScore.observe(C(), new ScoreObserver(this));
        viewModel.bingoBonus.observe(C(), new BonusToastObserver(this));
        viewModel.moves.observe(C(), new WordListObserver2(this));
        viewModel.chats.observe(C(), new ChatMessagesObserver(this));
        // selectedGame is observed a second time, so each change reaches both GameObserver and
        // GameInfoObserver.
        viewModel.selectedGame.observe(C(), new GameInfoObserver(this));
    }

    /**
     * Once the pool is released, the sound ID fields stay set but refer to nothing.
     */
    @Override
    public void O() {
        super.O();
        soundPool.release();
        soundPool = null;
    }

    /**
     * Uses icons built in N, so N must have run first. item_moves and item_chat are used without a
     * null check and must exist in menu_game_pager; item_right_menu may be missing.
     */
    @Override
    public void M(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_game_pager, menu);
        menu.findItem(R.id.item_moves).setIcon(movesIcon);
        menu.findItem(R.id.item_chat).setIcon(chatIcon);
        MenuItem rightMenuItem = menu.findItem(R.id.item_right_menu);
        if (rightMenuItem != null) {
            rightMenuItem.setIcon(rightMenuIcon);
        }
    }

    @Override
    public View N(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        k0(true);

        // All icons are built before the layout is inflated; the four menu icons are kept in
        // fields for M and V, while playIcon and sendIcon go straight onto the button views below.
        IconicsDrawable chatDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(chatDrawable, FontAwesome.Icon.faw_comment, android.graphics.Color.WHITE, 24);
        chatIcon = chatDrawable;
        IconicsDrawable chatUnreadDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(chatUnreadDrawable, FontAwesome.Icon.faw_comment_dots, android.graphics.Color.WHITE, 24);
        chatUnreadIcon = chatUnreadDrawable;
        IconicsDrawable movesDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(movesDrawable, FontAwesome.Icon.faw_shoe_prints, android.graphics.Color.WHITE, 24);
        movesIcon = movesDrawable;
        IconicsDrawable rightMenuDrawable = new IconicsDrawable(e0());
        e.a.c.a.a.g(rightMenuDrawable, FontAwesome.Icon.faw_list_ul, android.graphics.Color.WHITE, 24);
        rightMenuIcon = rightMenuDrawable;
        IconicsDrawable playIcon = new IconicsDrawable(e0());
        // The FontAwesome play glyph in white at 24 dp, shown on the floating action button.
        playIcon.icon(FontAwesome.Icon.faw_play);
        playIcon.color(android.graphics.Color.WHITE);
        playIcon.sizeDp(24);
        IconicsDrawable sendIcon = new IconicsDrawable(e0());
        e.a.c.a.a.g(sendIcon, FontAwesome.Icon.faw_telegram_plane, android.graphics.Color.WHITE, 36);
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        hintText = (TextView) view.findViewById(R.id.gameHint);
        movesRecyclerView = view.findViewById(R.id.movesRecyclerView);
        movesRecyclerView.setLayoutManager(new LinearLayoutManager(d0(), RecyclerView.VERTICAL, false));
        movesRecyclerView.setAdapter(new MoveListAdapter());
        gameLayout = view.findViewById(R.id.gameLayout);
        chatLayout = view.findViewById(R.id.chatLayout);

        fab = view.findViewById(R.id.fab);
        // Taps on the floating button reach showTilesDialog through FabClickListener.
        fab.setOnClickListener(new FabClickListener(this));
        fab.setImageDrawable(playIcon);

        gameView = view.findViewById(R.id.gameView);
        gameView.setListener(this);

        chatRecyclerView = view.findViewById(R.id.chatRecyclerView);
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(d0(), RecyclerView.VERTICAL, false));
        chatRecyclerView.setAdapter(new ChatAdapter());
        chatRecyclerView.addOnLayoutChangeListener(new LayoutChangeListener(this));

        messageEdit = view.findViewById(R.id.editText);
        messageEdit.setOnEditorActionListener(new EditorActionListener(this));

        sendButton = view.findViewById(R.id.sendButton);
        sendButton.setImageDrawable(sendIcon);
        sendButton.setOnClickListener(new SubmitClickListener(this));
        return view;
    }

    /**
     * Handles three items. The right-menu item is consumed only when k() implements
     * OnRightMenuListener; otherwise it falls through to false. Moves and chat are toggles keyed
     * on gameLayout: if the board is visible they switch to their own panel, otherwise
     * showMainPanel brings the board back. Example: with chat showing, tapping the moves item
     * returns to the board rather than opening moves, and a second tap opens moves.
     */
    @Override
    public boolean T(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.item_right_menu) {
            if ((k() instanceof  OnRightMenuListener)) {
                ((OnRightMenuListener) k()).onRightMenuSelected();
                return true;
            }
        } else if (itemId == R.id.item_moves) {
            if (gameLayout.getVisibility() == View.VISIBLE) {
                movesRecyclerView.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(View.GONE);
                chatLayout.setVisibility(View.GONE);
                // ScrollMovesDownRunnable runs on the list 500 ms after the panel switch; the chat
                // branch does the same with ChatScrollRunnable.
                movesRecyclerView.postDelayed(new ScrollMovesDownRunnable(this), 500);
            } else {
                showMainPanel();
            }
            return true;
        } else if (itemId == R.id.item_chat) {
            if (gameLayout.getVisibility() == View.VISIBLE) {
                movesRecyclerView.setVisibility(View.GONE);
                gameLayout.setVisibility(View.GONE);
                chatLayout.setVisibility(View.VISIBLE);
                if (messageEdit.isEnabled()) {
                    messageEdit.requestFocus();
                }
                chatRecyclerView.postDelayed(new ChatScrollRunnable(this), 500);
            } else {
                showMainPanel();
            }
            return true;
        }
        return false;
    }

    /**
     * Example: unreadCount 3 gives chatUnreadIcon and 0 gives chatIcon. The chat item's visibility
     * follows rightMenuVisible and the moves item's follows movesVisible; both items must be
     * present in the menu.
     */
    @Override
    public void V(Menu menu) {
        menu.findItem(R.id.item_chat)
                .setIcon(unreadCount > 0 ? chatUnreadIcon : chatIcon)
                .setVisible(rightMenuVisible);
        menu.findItem(R.id.item_moves)
                .setVisible(movesVisible);
    }

    /**
     * Reads the board's tiles and opens a new PlayDialogFragment with them under the "tiles" key.
     * Any exception from getTiles, k() or showing the dialog is caught and ignored, and the screen
     * stays as it was.
     */
    public final void showTilesDialog() {
        try {
            String tiles = gameView.getTiles();
            PlayDialogFragment dialogFragment = new PlayDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tiles", tiles);
            dialogFragment.j0(bundle);
            dialogFragment.u0(k().p(), PlayDialogFragment.TAG);
        } catch (Exception e) {
        }
    }

    /**
     * The tap always plays. With more than one tile placed, DelayedActionRunnable follows 300 ms
     * later.
     */
    public void playMoveSound(int tileCount) {
        playSound(tapSoundId);
        // A tileCount of 0 or 1 plays only the tap; from 2 upward the runnable is also posted to
        // gameView.
        if (tileCount > 1) {
            gameView.postDelayed(new DelayedActionRunnable(this), 300);
        }
    }

    /**
     * Scales playback by the music stream's current level over its maximum, with the same value
     * for left and right. Example: level 9 of 15 gives 0.6. A level of 0 plays nothing, and the
     * maxVolume check keeps the division from being by zero. Priority is 1, with no loop and
     * normal rate.
     */
    public final void playSound(int soundId) {
        float actualVolume = (float)audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        float maxVolume = (float)audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (actualVolume > 0 && maxVolume > 0) {
            float volume = actualVolume / maxVolume;
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
        }
    }

    /**
     * Passes the box's text to BackendConnection.INSTANCE.sendChat and then clears the box. Empty
     * text leaves everything unchanged; whitespace-only text is not empty to TextUtils.isEmpty, so
     * it is sent.
     */
    public final void sendChatMessage() {
        String chatText = messageEdit.getText().toString();
        if (!TextUtils.isEmpty(chatText)) {
            BackendConnection.INSTANCE.sendChat(chatText);
            messageEdit.setText(null);
        }
    }

    /**
     * Shows the board and hides the moves list and chat; T calls this to leave either side panel.
     */
    public final void showMainPanel() {
        movesRecyclerView.setVisibility(View.GONE);
        gameLayout.setVisibility(View.VISIBLE);
        chatLayout.setVisibility(View.GONE);
    }
}
