/*
 * Builds a dialog that lists every entry of GameUtils.options as a row with a lock icon. The first
 * row is always playable and the other rows only while allUnlocked is true. Tapping a playable row
 * shows a wait toast, calls BackendConnection.INSTANCE.sendNewGame with the row position plus one,
 * and then calls r0(false, false). allUnlocked is public and is read by both the adapter and the
 * row holders, and StatusObserver receives this dialog itself.
 */
package app.games.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import d.b.c.w;
import d.p.a0;

import de.evlera.BackendConnection;
import de.slova.R;

import app.game.GameUtils;
import de.evlera.slova.viewmodel.GameViewModel;

public class NewGameDialog extends w {
  
  public static final String TAG = NewGameDialog.class.getName();
  
  /**
   * Read twice: by the adapter's e when a row is bound and by NewGameHolder.onClick when it is
   * tapped. It starts false, so only row 0 counts as active until something sets it.
   */
  public boolean allUnlocked = false;
  public RecyclerView.e_2<NewGameHolder> newGameAdapter;
  /**
   * Assigned in s0 before the adapter is built, so every row bound later sees the final values.
   */
  public int textColorOn;
  public int textColorOff;
  
  @Override
  public Dialog s0(final Bundle savedInstanceState) {
    
    // When o() is null, night mode is treated as off and the day colors are used.
    boolean isNightMode = o() != null && GameUtils.isNightMode(o());

    textColorOn = isNightMode ? Color.WHITE  : Color.DKGRAY;
    textColorOff = isNightMode ? Color.BLACK : Color.LTGRAY;

    IconicsDrawable playIcon = new IconicsDrawable(e0());
    playIcon.icon(FontAwesome.Icon.faw_play_circle);
    playIcon.color(Color.GRAY);
    playIcon.sizeDp(24);

    final IconicsDrawable lockOpenIcon = new IconicsDrawable(e0());
    lockOpenIcon.icon(FontAwesome.Icon.faw_lock_open);
    lockOpenIcon.color(Color.GRAY);
    lockOpenIcon.sizeDp(24);

    final IconicsDrawable lockIcon = new IconicsDrawable(e0());
    lockIcon.icon(FontAwesome.Icon.faw_lock);
    lockIcon.color(Color.GRAY);
    lockIcon.sizeDp(24);
    
    // a() gives one row per GameUtils.options entry. g inflates the platform simple_list_item_1
    // layout, whose root is a TextView, which is why e can cast holder.b straight to TextView.
    newGameAdapter = new RecyclerView.e_2<NewGameHolder>() {
      
      @NonNull
      @Override
      public NewGameHolder g(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new NewGameHolder(view);
      }
      
      @Override
      public void e(final @NonNull NewGameHolder holder, final int position) {
        final TextView tv = (TextView) holder.b;
        tv.setText(GameUtils.options[position]);

        // only the first game is available until everything is unlocked
        boolean active = (position == 0 || allUnlocked);
        // For example, row 0 always gets lockOpenIcon, while row 2 gets lockIcon as long as
        // allUnlocked is false.
        Drawable icon = active ? lockOpenIcon : lockIcon;

        tv.setTextColor(active ? textColorOn : textColorOff);
        tv.setCompoundDrawablePadding(16);
        // The WithIntrinsicBounds variant sizes the icon from its own intrinsic size, so no bounds
        // have to be set by hand.
        tv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
      }
      
      @Override
      public int a() {
        return GameUtils.options.length;
      }
    };
    
    GameViewModel mProductsViewModel = new a0(d0()).a(GameViewModel.class);
    // StatusObserver is handed this dialog itself, not the adapter.
    mProductsViewModel.config.observe(this, new StatusObserver(this));
    
    RecyclerView newGameList = new RecyclerView(d0(), null);
    
    d0();
    // vertical orientation, not reversed
    LinearLayoutManager horizontalLayout = new LinearLayoutManager(1, false);
    newGameList.setLayoutManager(horizontalLayout);
    newGameList.setAdapter(newGameAdapter);
    
    d.b.c.l.a builder = new d.b.c.l.a(d0());
    builder.a.c = playIcon;
    builder.c(R.string.start_new_games);
    builder.a.n = newGameList;
    builder.b(R.string.cancel, null);
    return builder.a();
  }
  
  public class NewGameHolder extends RecyclerView.b0 implements View.OnClickListener {
    public NewGameHolder(View view) {
      super(view);
      view.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
      // The position plus one is sent: tapping the first row (position 0) sends 1, and the third
      // row sends 3.
      int colorId = e() + 1;

      // This is recomputed instead of relying on the icon shown, so a row bound before allUnlocked
      // changed still follows the current value. A tap on a locked row does nothing: no toast and
      // no request.
      boolean active = (e() == 0 || allUnlocked);
      
      if (active) {
        // The wait message is formatted with the tapped option's text from GameUtils.options.
        String text = NewGameDialog.this.B(R.string.new_game_starting_wait, GameUtils.options[e()]);
        Toast.makeText(NewGameDialog.this.o(), text, Toast.LENGTH_SHORT).show();
        
        // sendNewGame runs before r0(false, false), and only taps that reach this block call
        // either of them.
        BackendConnection.INSTANCE.sendNewGame(colorId);
        
        NewGameDialog.this.r0(false, false);
      }
    }
  }
}
