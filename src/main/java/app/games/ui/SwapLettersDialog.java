/*
 * Builds a multi-choice dialog with one checkable item per character of the "letters" argument.
 * The checks are kept in a boolean array that is given to both the selection listener and the
 * okay-button listener.
 */
package app.games.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertController;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.IconicsDrawable;

import d.b.c.w;

import de.slova.R;

public class SwapLettersDialog extends w {
  
  public static final String TAG = SwapLettersDialog.class.getName();
  
  @Override
  public Dialog s0(final Bundle savedInstanceState) {
    final IconicsDrawable swapLettersIcon = new IconicsDrawable(e0());
    swapLettersIcon.icon(FontAwesome.Icon.faw_arrows_alt_v);
    swapLettersIcon.color(Color.GRAY);
    swapLettersIcon.sizeDp(24);
    
    final String[] letters;
    if (f != null && !TextUtils.isEmpty(f.getString("letters"))) {
      // one entry per character
      letters = f.getString("letters").split("(?!^)");
    } else {
      // A null argument bundle, a missing key and an empty string all lead to an empty list and a
      // zero-length selection array.
      letters = new String[0];
    }
    
    // Index i belongs to letters[i], and Java starts every entry as false.
    final boolean[] selected = new boolean[letters.length];
    
    d.b.c.l.a builder = new d.b.c.l.a(d0());
    builder.a.c = swapLettersIcon;
    builder.c(R.string.swap_letters);
    
    // multi choice list of the letters, none checked initially
    WildcardSelectionListener selectionListener = new WildcardSelectionListener(selected);
    AlertController.b listParams = builder.a;
    listParams.k = letters;
    listParams.s = selectionListener;
    listParams.o = null;
    listParams.p = true;
    
    builder.b(R.string.cancel, null);
    
    // SwapLettersListener receives the same letters and selected arrays that were handed to
    // WildcardSelectionListener.
    SwapLettersListener swapListener = new SwapLettersListener(letters, selected);
    AlertController.b okayParams = builder.a;
    okayParams.f = okayParams.a.getText(R.string.okay);
    builder.a.g = swapListener;
    return builder.a();
  }
}
