/*
 * Draws a word-game board and the player's tile rack in one view, and lets a single finger drag
 * tiles between them, while other touches go to the gesture and scale detectors for panning and
 * zooming. Every change to the tiles placed this move ends in evaluateMove, which checks the
 * placement rules, scores the words formed and writes the result into the view model reached
 * through the listener. The board, rack, dragged tile and drag start point are shared by the
 * touch, drag, scroll and draw methods. onSizeChanged must run before drawing or dragging, because
 * it sets the rack and board matrices and the sizes of the static tile paints. The board's zoom
 * and pan survive recreation through SavedState, and ShareGameTask renders the board to a PNG in
 * the background for sharing.
 */
package de.evlera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import d.i.b.q;

import de.slova.R;

import app.game.BoardDrawable;
import app.game.BoardGestureListener;
import app.game.BoardState;
import app.game.Bubble;
import app.game.GameUtils;
import app.game.Tile;
import app.game.TileRack;
import app.game.TileRect;
import app.game.ZoomScaleListener;
import app.data.GameState;
import app.games.ui.WildcardDialogFragment;
import de.evlera.slova.game.PlacedTile;
import app.game.ui.GameFragment;
import de.evlera.slova.viewmodel.GameViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameView extends View {

    /**
     * Renders the whole board at its minimum scale into a square bitmap off the main thread, saves
     * it as a PNG under the app's "shared" files folder and builds a share intent, which
     * onPostExecute starts. The activity is held through a WeakReference so that a running task
     * does not keep a finished activity alive.
     */
    public static class ShareGameTask extends AsyncTask<Void, Void, Intent> {

        public final WeakReference<Activity> activityRef;
        /**
         * Used in the temp file name, the share subject and the share body; tileCount and score
         * appear only in the body.
         */
        public final int gameNumber;
        public final int tileCount;
        public final int score;
        public final BoardState boardState;

        public ShareGameTask(Activity activity, int gameNumber, int tileCount, int score, BoardState boardState) {
            this.activityRef = new WeakReference<>(activity);
            this.gameNumber = gameNumber;
            this.tileCount = tileCount;
            this.score = score;
            this.boardState = boardState;
        }

        @Override
        public Intent doInBackground(Void... params) {
            // Limits are updated for minScale before the matrix is set, so minX matches that
            // scale. Note that this overwrites the matrix of the BoardState it was given.
            boardState.updateLimits(boardState.minScale);
            boardState.matrix.setScale(boardState.minScale, boardState.minScale);
            // Shifts by half of minX, the same horizontal centring onSizeChanged applies.
            boardState.matrix.postTranslate(boardState.minX / 2.0f, 0.0f);

            // The bitmap side is the board size in pixels at minimum scale; with a minScale of 0.5
            // and a boardSize of 1500 it is 750 by 750.
            final int size = (int) (boardState.minScale * BoardDrawable.boardSize);
            final Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Passes true where onDraw passes false for the same call.
            boardState.draw(canvas, true);

            Intent intent;
            try {
                // If the activity has already been collected, get() returns null and the resulting
                // exception is caught below, giving a null intent.
                final File dir = new File(activityRef.get().getFilesDir(), "shared");
                dir.mkdirs();

                // createTempFile already creates the file and adds a random part to the name, so
                // repeated shares of one game do not overwrite each other.
                final File file = File.createTempFile("game_" + gameNumber, ".png", dir);
                file.createNewFile();

                final FileOutputStream fos = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 75 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 75, fos);
                fos.close();

                // Turns the private file into a content URI that the receiving app can read; the
                // authority string must match the file provider declared in the manifest.
                final Uri uri = FileProvider.getUriForFile(activityRef.get(), "de.slova.myfileprovider", file);

                final Activity activity = activityRef.get();
                final ComponentName componentName = activity.getComponentName();
                final q builder = new q(activity, componentName);
                builder.a.setType("image/png");
                // The subject is built from the game number and the body from game number, tile
                // count and score, in that argument order.
                final String title = activityRef.get().getString(R.string.game_number, gameNumber);
                builder.a.putExtra(Intent.EXTRA_SUBJECT, title);
                final String body = activityRef.get().getString(R.string.share_body, gameNumber, tileCount, score);
                builder.a.putExtra(Intent.EXTRA_TEXT, (CharSequence) body);
                intent = builder.a(uri).b();
            } catch (Exception ex) {
                Log.w("googleRu", "sharing game failed", ex);
                intent = null;
            }
            return intent;
        }

        @Override
        public void onPostExecute(Intent result) {
            // Runs on the main thread; nothing is started if the activity is gone or building the
            // intent failed.
            if ((activityRef.get() != null) && (result != null)) {
                activityRef.get().startActivity(result);
            }
        }
    }

    /**
     * Carries the nine values of the board's Matrix, so zoom and pan come back after the view is
     * recreated.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        /**
         * Created with length 9 because readFloatArray fills an existing array and needs its
         * length to match what was written.
         */
        public float[] matrixValues = new float[9];

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Must read in the same order writeToParcel writes: superclass state first, then the
            // matrix values.
            in.readFloatArray(matrixValues);
        }

        @Override
        public String toString() {
            return "GameView.SavedState{"
                    + Integer.toHexString(System.identityHashCode(this))
                    + " mBoardValues=" + Arrays.toString(matrixValues)
                    + "}";
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloatArray(matrixValues);
        }
    }

    /**
     * Declares nothing; evaluateMove, endDrag and returnTilesToHand cast the listener to
     * GameFragment, so the object set through setListener must be a GameFragment.
     */
    public interface GameListener {

    }

    public final BoardState board; // tiles placed on board (finally or temporary)
    public final TileRack hand; // tiles placed in hand
    public final TileRect dragTile; // Shallow instance of a Tile
    /**
     * Receives touches only when onTouchEvent does not handle them as a tile drag and the gesture
     * detector does not consume them.
     */
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public @Nullable GameListener listener;
    /**
     * Null until setGame gets a game; evaluateMove reports an error while it is null.
     */
    public @Nullable GameState game;
    /**
     * Set together with dragTile.placeAt on ACTION_DOWN; moveDrag measures finger movement from
     * this point.
     */
    public @Nullable PointF dragStart; // After an onDown()

    public GameView(Context context, AttributeSet attributeSet) {
        // Board and rack are created before the listeners, since both listeners are built around
        // this view.
        super(context, attributeSet, 0);
        board = new BoardState(this);
        hand = new TileRack(this);
        dragTile = new TileRect();
        final ScaleGestureDetector.OnScaleGestureListener scaleListener =
                new ZoomScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        final GestureDetector.OnGestureListener gestureListener =
                new BoardGestureListener(this);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    /**
     * Validates the tiles placed this move (board.newTiles), collects the words they form with
     * their scores, and hands the result to the view model. Runs after every change to the placed
     * tiles.
     */
    public final void evaluateMove() {
        // Maps each word text to the highest score found for it in this move; a word crossing
        // several new tiles is found once per tile and collapses to one entry.
        final HashMap<String, Integer> words = new HashMap<>();
        // Collects red messages; if it ends up non-empty, the move is not playable and the text
        // replaces the score.
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        final Resources resources = getResources();

        // Check whether the new tiles form a valid move
        boolean valid = false;
        if (game == null) {
            sb.append(resources.getString(R.string.error_game_not_found),
                    new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The two "drag tiles" hints and the star hint are shown only when played1 is not
            // greater than played2 and the game is unfinished; the touching and one-line errors
            // are shown regardless.
            final boolean showHint = game.played1 <= game.played2 && game.finished == 0;
            // On an empty board a single new tile cannot form a word, so fewer than two new tiles
            // gets only the hint.
            if (board.placedTiles.size() == 0 && board.newTiles.size() < 2) {
                if (showHint) {
                    sb.append(resources.getString(R.string.drag_tiles_to_board),
                            new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (board.newTiles.size() == 0) {
                if (showHint) {
                    sb.append(resources.getString(R.string.drag_tiles_to_board),
                            new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else if (board.tiles[7][7] == null) {
                if (showHint) {
                    sb.append(resources.getString(R.string.tiles_must_cover_star),
                            new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                // Starts as true so that a first move, with no placed tiles yet, skips the
                // adjacency test.
                boolean touching = true;
                if (board.placedTiles.size() > 0) {
                    touching = false;
                    for (final Tile tile : board.newTiles) {
                        final PlacedTile label = tile.label;
                        final int col = label.col;
                        final int row = label.row;
                        if (board.hasTile(col - 1, row) || board.hasTile(col + 1, row)
                                || board.hasTile(col, row - 1) || board.hasTile(col, row + 1)) {
                            touching = true;
                            break;
                        }
                    }
                }

                if (!touching) {
                    sb.append(resources.getString(R.string.old_tiles_should_touch),
                            new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // The sentinels lie outside the 0 to 14 range, so the first new tile sets all
                    // four bounds.
                    int maxCol = -1;
                    int maxRow = -1;
                    int minCol = 15;
                    int minRow = 15;
                    for (final Tile tile : board.newTiles) {
                        final PlacedTile label = tile.label;
                        final int col = label.col;
                        final int row = label.row;
                        if (col > maxCol) {
                            maxCol = col;
                        }
                        if (col < minCol) {
                            minCol = col;
                        }
                        if (row > maxRow) {
                            maxRow = row;
                        }
                        if (row < minRow) {
                            minRow = row;
                        }
                    }

                    // All new tiles must lie in one row or column without gaps
                    boolean oneLine = false;
                    // A gap between new tiles may be filled by an old tile. Example: new tiles in
                    // column 7 at rows 3 and 5 with an old tile at row 4 pass. A single tile has
                    // equal column and row bounds and passes through this branch. Tiles spread
                    // over both a row and a column match neither branch and fail.
                    if (minCol == maxCol) {
                        oneLine = true;
                        for (int row = minRow; row <= maxRow; row++) {
                            if (board.tiles[minCol][row] == null) {
                                oneLine = false;
                                break;
                            }
                        }
                    } else if (minRow == maxRow) {
                        oneLine = true;
                        for (int col = minCol; col <= maxCol; col++) {
                            if (board.tiles[col][minRow] == null) {
                                oneLine = false;
                                break;
                            }
                        }
                    }

                    if (oneLine) {
                        valid = true;
                    } else {
                        sb.append(resources.getString(R.string.new_tiles_one_line),
                                new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        // Collect the words formed by the new tiles and their scores
        if (valid) {
            // For each new tile, the horizontal and the vertical run of occupied cells through it
            // are built and scored.
            final int boardId = game.boardId;
            int minCol = 0;
            int minRow = 0;
            boolean duplicate = false;
            for (final Tile tile : board.newTiles) {
                final PlacedTile label = tile.label;
                final int col = label.col;
                final int row = label.row;
                final String letter = label.letter;
                final int value = label.value;

                // horizontal word
                final int letterMult = GameUtils.letterMultiplier(boardId, tile);
                int wordMult = GameUtils.wordMultiplier(boardId, tile);
                final StringBuilder word = new StringBuilder(letter);
                int points = letterMult * value;
                minCol = col;
                // Walks left until an empty cell or the board edge, prepending letters so the word
                // reads left to right.
                for (int c = col - 1; c >= 0; c--) {
                    final Tile other = board.tiles[c][row];
                    if (other == null) {
                        break;
                    }
                    final int mult;
                    if (board.newTiles.contains(other)) {
                        mult = GameUtils.letterMultiplier(boardId, other);
                        wordMult = GameUtils.wordMultiplier(boardId, other) * wordMult;
                    } else {
                        mult = 1;
                    }
                    word.insert(0, other.label.letter);
                    points += other.label.value * mult;
                    minCol = Math.min(c, minCol);
                }
                // Walks right until an empty cell or column 15, appending letters.
                for (int c = col + 1; c < 15; c++) {
                    final Tile other = board.tiles[c][row];
                    if (other == null) {
                        break;
                    }
                    final int mult;
                    if (board.newTiles.contains(other)) {
                        mult = GameUtils.letterMultiplier(boardId, other);
                        wordMult = GameUtils.wordMultiplier(boardId, other) * wordMult;
                    } else {
                        mult = 1;
                    }
                    word.append(other.label.letter);
                    points += other.label.value * mult;
                }
                // A run of one letter is not a word and is skipped.
                if (word.length() > 1) {
                    final String str = word.toString();
                    final int score = points * wordMult;
                    // A word already on the board stops the scan at once; words may then hold
                    // entries from tiles scanned before, but the red message makes evaluateMove
                    // skip scoring.
                    if (game.words.contains(str)) {
                        sb.append(resources.getString(R.string.dup_word_found_on_board, str),
                                new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        duplicate = true;
                        break;
                    }
                    final Integer old = words.get(str);
                    if (old == null || old.intValue() < score) {
                        words.put(str, score);
                    }
                }

                // vertical word
                final int letterMult2 = GameUtils.letterMultiplier(boardId, tile);
                // Same scoring as the horizontal pass, along the tile's column.
                int wordMult2 = GameUtils.wordMultiplier(boardId, tile);
                int points2 = letterMult2 * value;
                final StringBuilder word2 = new StringBuilder(letter);
                minRow = row;
                // Walks up, prepending letters so the word reads top to bottom.
                for (int r = row - 1; r >= 0; r--) {
                    final Tile other = board.tiles[col][r];
                    if (other == null) {
                        break;
                    }
                    final int mult;
                    if (board.newTiles.contains(other)) {
                        mult = GameUtils.letterMultiplier(boardId, other);
                        wordMult2 = GameUtils.wordMultiplier(boardId, other) * wordMult2;
                    } else {
                        mult = 1;
                    }
                    word2.insert(0, other.label.letter);
                    points2 += other.label.value * mult;
                    minRow = Math.min(r, minRow);
                }
                for (int r = row + 1; r < 15; r++) {
                    final Tile other = board.tiles[col][r];
                    if (other == null) {
                        break;
                    }
                    final int mult;
                    if (board.newTiles.contains(other)) {
                        mult = GameUtils.letterMultiplier(boardId, other);
                        wordMult2 = GameUtils.wordMultiplier(boardId, other) * wordMult2;
                    } else {
                        mult = 1;
                    }
                    word2.append(other.label.letter);
                    points2 += other.label.value * mult;
                }
                if (word2.length() > 1) {
                    final String str = word2.toString();
                    final int score = points2 * wordMult2;
                    // Same duplicate rule as the horizontal pass; the break leaves the loop over
                    // new tiles.
                    if (game.words.contains(str)) {
                        sb.append(resources.getString(R.string.dup_word_found_on_board, str),
                                new ForegroundColorSpan(Color.RED), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        duplicate = true;
                        break;
                    }
                    final Integer old = words.get(str);
                    if (old == null || old.intValue() < score) {
                        words.put(str, score);
                    }
                }
            }

            // After the loop, minCol and minRow hold the start of the horizontal and vertical runs
            // through the last tile iterated, and the score bubble is placed there.
            if (!duplicate) {
                final Bubble bubble = board.blueLabel;
                bubble.column = minCol;
                bubble.row = minRow;
                bubble.layout();
                ViewCompat.postInvalidateOnAnimation(board.view);
            }
        }

        // The view model gets the words and both counts whether or not the move was valid.
        final int tileCount = board.newTiles.size();
        final int handCount = hand.tileCount();
        final GameViewModel viewModel = ((GameFragment) listener).viewModel;
        viewModel.wordScores = words;
        viewModel.newTileCount = tileCount;
        viewModel.handTileCount = handCount;
        // Error text has priority; otherwise found words start the score update on the view
        // model's executor; with neither, the selected game's hint is shown in black if it has
        // one.
        if (!TextUtils.isEmpty(sb)) {
            viewModel.scoreText.k(sb);
            viewModel.updateActions(null);
        } else if (words.size() > 0) {
            viewModel.executor.execute(viewModel.scoreUpdater);
        } else {
            // Reads the view model's selected game rather than the game field of this view.
            final GameState current = viewModel.selectedGame.getValue();
            if (current != null && !TextUtils.isEmpty(current.hint1)) {
                final SpannableStringBuilder hint = new SpannableStringBuilder();
                hint.append(current.hint1, new ForegroundColorSpan(Color.BLACK), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewModel.scoreText.k(hint);
            }
            viewModel.updateActions(null);
        }
    }

    // When user drags one Tile by the finger finishes by picking up the finger
    public final boolean endDrag(PointF boardPoint, PointF handPoint) {
        // Returning false lets onTouchEvent pass the event on to the detectors.
        if (!dragTile.selected) {
            return false;
        }

        dragTile.selected = false;
        // The tile goes back into the rack only when the rack holds fewer than 7 tiles and the
        // finger is below the rack's top in rack coordinates; with a full rack every drop lands on
        // the board.
        if ((hand.tileCount() < 7) && (handPoint.y > hand.top)) {
            final Tile tile = dragTile.toTile(handPoint);
            // indexAt picks the slot from the finger's x, so the tile goes where the gap was
            // opened in moveDrag.
            final int pos = hand.indexAt(handPoint.x);
            hand.tiles.add(pos, tile);
            hand.layoutTiles();
        } else {
            final Tile tile = dragTile.toTile(boardPoint);
            // Added to newTiles before placing, so the following evaluation and returnTilesToHand
            // see it.
            board.newTiles.add(tile);
            board.placeTile(tile);
            hand.layoutTiles();
            // A wildcard opens the letter dialog instead of evaluating; setWildcard later sets the
            // letter or sends the tile back, and then evaluates. If showing the dialog throws, the
            // tile stays on the board as "*".
            if ("*".equals(tile.label.letter)) {
                final Fragment fragment = (GameFragment) listener;
                try {
                    new WildcardDialogFragment().u0(fragment.k().p(), WildcardDialogFragment.TAG);
                } catch (Exception ignored) {
                }
            } else {
                evaluateMove();
            }
        }

        ((GameFragment) listener).playMoveSound(1);
        // Plays the move sound for one tile whether it landed in the rack or on the board.
        return true;
    }

    // When user drags the finger across board or hand
    public final boolean moveDrag(PointF touchPoint, PointF handPoint) {
        if (!dragTile.selected) {
            return false;
        }

        // The offset is taken from the drag start and added to the tile's start corner, so the
        // tile follows the finger without summing small steps; dragStart must be set by an earlier
        // ACTION_DOWN.
        final float dx = touchPoint.x - dragStart.x;
        final float dy = touchPoint.y - dragStart.y;
        final float newX = dragTile.topLeft.x + dx;
        final float newY = dragTile.topLeft.y + dy;
        dragTile.left = newX;
        dragTile.top = newY;
        dragTile.right = newX + TileRect.tileSize;
        dragTile.bottom = newY + TileRect.tileSize;

        // Lets convert current tile location to hand coordinates
        final RectF tileInHandRf = new RectF();
        // dragTile is in view pixels, so it is mapped through the inverse rack matrix before the
        // overlap test with the rack rectangle.
        final Matrix inverse = new Matrix();
        hand.tileMatrix.invert(inverse);
        inverse.mapRect(tileInHandRf, dragTile);
        if ((hand.tileCount() < 7) && RectF.intersects(hand, tileInHandRf)) {
            // Make room for the dragged tile in the hand
            final int index = hand.indexAt(handPoint.x);
            // Lays out every rack tile again, moving those at or after the insertion index one
            // step right to open a gap. Example: with leftInset 140, tileGap 4 and cellSize 50 the
            // step is 54, so tile 2 sits at 252, or at 306 when the index is 2 or less.
            for (int i = hand.tiles.size() - 1; i >= 0; i--) {
                final Tile tile = hand.tiles.get(i);
                final float startX = hand.leftInset;
                final float padding = hand.tileGap;
                final float step = BoardDrawable.cellSize + padding;
                float x = i * step + (startX + padding);
                if (i >= index) {
                    x += step;
                }
                tile.moveTo(x, padding);
            }
            ViewCompat.postInvalidateOnAnimation(hand.view);
        } else {
            // A negative minX or minY means the board is larger than the view on that axis and can
            // scroll; the horizontal axis is checked first, so only one axis scrolls per move.
            final boolean scrollX = board.minX < 0.0f;
            final boolean scrollY = board.minY < 0.0f;

            if (scrollX) {
                board.matrix.getValues(board.matrixValues);
                final float startX = board.matrixValues[Matrix.MTRANS_X];
                final float startY = board.matrixValues[Matrix.MTRANS_Y];
                // The edge zone is a quarter of a dragged tile scaled by the board's current
                // scale, and it is both the trigger width and the scroll distance. Example: scale
                // 2 and tileSize 180 give 90 pixels.
                final float edgeZone = board.matrixValues[Matrix.MSCALE_X] * TileRect.tileSize / 4.0f;
                if (touchPoint.x < edgeZone) {
                    // A finger near the left edge scrolls the content right, bringing the board's
                    // left part into view; computeScroll applies the motion frame by frame.
                    board.scroller.startScroll((int) startX, (int) startY, (int) edgeZone, 0);
                } else if (touchPoint.x > (board.view.getWidth() - edgeZone)) {
                    board.scroller.startScroll((int) startX, (int) startY, (int) -edgeZone, 0);
                }
            } else if (scrollY) {
                board.matrix.getValues(board.matrixValues);
                final float startX = board.matrixValues[Matrix.MTRANS_X];
                final float startY = board.matrixValues[Matrix.MTRANS_Y];
                final float edgeZone = board.matrixValues[Matrix.MSCALE_X] * TileRect.tileSize / 4.0f;
                // Same rule as the horizontal case, for the top and bottom edges.
                if (touchPoint.y < edgeZone) {
                    board.scroller.startScroll((int) startX, (int) startY, 0, (int) edgeZone);
                } else if (touchPoint.y > (board.view.getHeight() - edgeZone)) {
                    board.scroller.startScroll((int) startX, (int) startY, 0, (int) -edgeZone);
                }
            }
        }

        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Advances the scroller and moves the matrix by the difference between the scroller
        // position and the current translation, so the matrix follows the scroller's curve.
        if (board.scroller.computeScrollOffset()) {
            board.matrix.getValues(board.matrixValues);
            final float oldX = board.matrixValues[Matrix.MTRANS_X];
            final float oldY = board.matrixValues[Matrix.MTRANS_Y];

            final float newX = board.scroller.getCurrX();
            final float newY = board.scroller.getCurrY();
            final float dx = newX - oldX;
            final float dy = newY - oldY;

            // Scrolling counts on an axis when the translation lies between minX and 0 or beyond
            // either bound.
            final boolean scrollX = board.minX < oldX || oldX < 0.0f;
            final boolean scrollY = board.minY < oldY || oldY < 0.0f;

            // Passing beyond 0 or minX starts the edge glow once with the scroller's velocity; the
            // glow flags keep it from starting again while it is set.
            if (scrollX && newX > 0.0f && board.leftEdge.isFinished() && !board.leftGlow) {
                board.leftEdge.onAbsorb((int) board.scroller.getCurrVelocity());
                board.leftGlow = true;
            } else if (scrollX && newX < board.minX && board.rightEdge.isFinished() && !board.rightGlow) {
                board.rightEdge.onAbsorb((int) board.scroller.getCurrVelocity());
                board.rightGlow = true;
            }

            // Same glow rule for the top and bottom edges.
            if (scrollY && newY > 0.0f && board.topEdge.isFinished() && !board.topGlow) {
                board.topEdge.onAbsorb((int) board.scroller.getCurrVelocity());
                board.topGlow = true;
            } else if (scrollY && newY < board.minY && board.bottomEdge.isFinished() && !board.bottomGlow) {
                board.bottomEdge.onAbsorb((int) board.scroller.getCurrVelocity());
                board.bottomGlow = true;
            }

            board.matrix.postTranslate(dx, dy);
            // Runs after every translation step so the clamp is applied to each frame.
            board.clampTranslation();
        }
    }

    /**
     * Sends every tile placed this move back to the rack and re-evaluates. A tile with value 0 is
     * a wildcard and gets its "*" back, so a new letter can be picked next time.
     */
    public void returnTilesToHand() {
        final Matrix handMatrix = hand.tileMatrix;
        final ArrayList<Tile> returned = new ArrayList<>();
        final Iterator<Tile> iterator = board.newTiles.iterator();
        while (iterator.hasNext()) {
            final Tile tile = iterator.next();
            final PlacedTile label = tile.label;
            // a wildcard gets its star back
            if (label.value == 0) {
                label.letter = "*";
            }
            board.removeTile(tile);
            // Converts the tile's position from board coordinates to rack coordinates, as the rack
            // draws through its own matrix.
            tile.transform(board.matrix, handMatrix);
            // Removing through the iterator keeps the loop over newTiles valid.
            iterator.remove();
            returned.add(tile);
        }

        // Evaluation and the sound happen only if at least one tile came back, and the sound
        // receives the number of tiles returned.
        if (returned.size() > 0) {
            hand.tiles.addAll(returned);
            hand.layoutTiles();
            evaluateMove();
            ((GameFragment) listener).playMoveSound(returned.size());
        }
    }

    /**
     * Concatenates the rack letters in rack order; a wildcard contributes "*".
     */
    public String getHand() {
        final StringBuilder builder = new StringBuilder(hand.tiles.size());
        for (final Tile tile : hand.tiles) {
            builder.append(tile.label.letter);
        }

        return builder.toString();
    }

    /**
     * Serialises the tiles placed this move, for example
     * [{"col":7,"row":7,"value":1,"letter":"A"}]. If a JSONException is thrown, it is logged and
     * the tiles added so far are returned.
     */
    public String getTiles() {
        final JSONArray array = new JSONArray();
        try {
            for (final Tile tile : board.newTiles) {
                final JSONObject object = new JSONObject();
                object.put("col", tile.label.col);
                object.put("row", tile.label.row);
                object.put("value", tile.label.value);
                object.put("letter", tile.label.letter);
                array.put(object);
            }
        } catch (JSONException ex) {
            Log.w("googleRu", "getTiles failed", ex);
        }
        return array.toString();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Becomes true when any rack tile still has animation frames, and another frame is
        // requested after drawing.
        boolean moving = false;

        // Drawing order sets layering: board, then rack, then the dragged tile on top.
        board.draw(canvas, false);

        canvas.save();
        // The rack is drawn in rack units, so the matrix scales it and moves it to the bottom of
        // the view.
        canvas.concat(hand.tileMatrix);
        canvas.drawRect(hand, hand.backgroundPaint);
        for (final Tile tile : hand.tiles) {
            if (tile.animationFrames > 0) {
                moving = true;
            }
            tile.drawTile(canvas, hand.borderPaint);
        }
        canvas.restore();

        if (moving) {
            ViewCompat.postInvalidateOnAnimation(hand.view);
        }

        // The dragged tile is drawn in view pixels with a translucent fill and a magenta outline.
        if (dragTile.selected) {
            final float r = TileRect.cornerRadius;
            canvas.drawRoundRect(dragTile, r, r, TileRect.normalPaint);
            canvas.drawRoundRect(dragTile, r, r, TileRect.selectedPaint);
            canvas.save();
            canvas.translate(dragTile.left, dragTile.top);
            final float x = TileRect.tileSize * 0.1f;
            // Ascent is negative, so subtracting it puts the top of the letter at the 10 percent
            // inset.
            final float y = x - TileRect.letterPaint.ascent();
            canvas.drawText(dragTile.letter, x, y, TileRect.letterPaint);
            // Zero-point tiles such as wildcards show no number; the value is right-aligned at 90
            // percent of the tile.
            if (dragTile.points > 0) {
                final String points = String.valueOf(dragTile.points);
                final float w = TileRect.valuePaint.measureText(points);
                final float x2 = TileRect.tileSize * 0.9f - w;
                final float y2 = TileRect.tileSize * 0.9f;
                canvas.drawText(points, x2, y2, TileRect.valuePaint);
            }
            canvas.restore();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State not produced by onSaveInstanceState goes to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        Log.d("googleRu", "onRestoreInstanceState: " + savedState);
        // Restores the saved zoom and pan into the board matrix.
        board.matrix.setValues(savedState.matrixValues);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        // Copies the current board matrix into the state's preallocated array.
        board.matrix.getValues(ss.matrixValues);

        Log.d("googleRu", "onSaveInstanceState: " + ss);
        return ss;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // hand at the bottom of the view
        final float minSide = Math.min(w, h);
        final float rackWidth = hand.rackWidth;
        // The rack is scaled so its width fits the shorter side. Example: 1920 x 1080 with
        // rackWidth 360 gives handScale 3, handWidth 640 and leftInset (640 - 360) / 2 = 140,
        // which centres the tiles.
        final float handScale = minSide / rackWidth;
        final float width = w;
        final float handWidth = width / handScale;
        hand.leftInset = (handWidth - rackWidth) / 2.0f;
        // The rack rectangle is in rack units and spans the full view width once scaled.
        hand.set(0.0f, 0.0f, handWidth - 1.0f, hand.rackHeight - 1.0f);
        hand.tileMatrix.setScale(handScale, handScale);
        final float height = h;
        // Moves the scaled rack so its bottom lines up with the bottom of the view.
        hand.tileMatrix.postTranslate(0.0f, height - hand.rackHeight * handScale);
        hand.layoutTiles();

        // board above the hand
        board.bottomInset = handScale * hand.rackHeight;
        board.emptyBackground.setBounds(0, 0, w - 1, h - 1);
        // minScale shows the whole board; fitScale fills the longer free side, so some of the
        // board may lie off-screen.
        board.minScale = Math.min(width / BoardDrawable.boardSize,
                (height - board.bottomInset) / BoardDrawable.boardSize);
        final float fitScale = Math.max(width / BoardDrawable.boardSize,
                (height - board.bottomInset) / BoardDrawable.boardSize);
        // Zoom-in limit: twice fitScale on tablets, one and a half times on phones (2.43 in the
        // example above).
        board.maxScale = (GameUtils.isTablet ? 2.0f : 1.5f) * fitScale;
        board.updateLimits(fitScale);
        board.matrix.setScale(fitScale, fitScale);
        board.matrix.postTranslate(board.minX / 2.0f, 0.0f);

        // paints of the dragged tile
        final Context context = getContext();
        // The dragged tile is a sixth of the view width, for example 180 pixels at 1080. These
        // static paints are set up only here, so their sizes come from the latest layout.
        TileRect.tileSize = width / 6.0f;
        TileRect.cornerRadius = TileRect.tileSize / 4.0f;
        final Paint normalPaint = TileRect.normalPaint;
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setColor(GameUtils.tileColor);
        // 204 of 255 is 80 percent opacity.
        normalPaint.setAlpha(204);
        final Paint selectedPaint = TileRect.selectedPaint;
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(8.0f);
        selectedPaint.setColor(Color.MAGENTA);
        selectedPaint.setAlpha(204);
        final Typeface typeface = ResourcesCompat.getFont(context, R.font.ptsans_caption);
        final Paint dragLetterPaint = TileRect.letterPaint;
        dragLetterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dragLetterPaint.setColor(GameUtils.textColor);
        dragLetterPaint.setTypeface(typeface);
        // The letter paint is sized against the sample "W" and 60 percent of the tile, the value
        // paint against "10" and 40 percent.
        GameUtils.fitText(dragLetterPaint, "W", TileRect.tileSize * 0.6f);
        final Paint dragValuePaint = TileRect.valuePaint;
        dragValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dragValuePaint.setColor(GameUtils.textColor);
        dragValuePaint.setTypeface(typeface);
        GameUtils.fitText(dragValuePaint, "10", TileRect.tileSize * 0.4f);

        // paints of the tiles
        final Paint tileSelectedPaint = Tile.outlinePaint;
        tileSelectedPaint.setStyle(Paint.Style.STROKE);
        tileSelectedPaint.setStrokeWidth(4.0f);
        tileSelectedPaint.setColor(Color.MAGENTA);
        final Typeface tileTypeface = ResourcesCompat.getFont(context, R.font.ptsans_caption);
        final Paint letterPaint = Tile.letterPaint;
        letterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        letterPaint.setColor(GameUtils.textColor);
        letterPaint.setTypeface(tileTypeface);
        GameUtils.fitText(letterPaint, "W", BoardDrawable.cellSize * 0.6f);
        final Paint valuePaint = Tile.scorePaint;
        valuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        valuePaint.setColor(GameUtils.textColor);
        valuePaint.setTypeface(tileTypeface);
        GameUtils.fitText(valuePaint, "10", BoardDrawable.cellSize * 0.4f);
        // White variants of the letter and value paints, with the same sizing.
        final Paint whiteLetterPaint = Tile.letterPaintDisabled;
        whiteLetterPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whiteLetterPaint.setColor(Color.WHITE);
        whiteLetterPaint.setTypeface(tileTypeface);
        GameUtils.fitText(whiteLetterPaint, "W", BoardDrawable.cellSize * 0.6f);
        final Paint whiteValuePaint = Tile.scorePaintDisabled;
        whiteValuePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whiteValuePaint.setColor(Color.WHITE);
        whiteValuePaint.setTypeface(tileTypeface);
        GameUtils.fitText(whiteValuePaint, "10", BoardDrawable.cellSize * 0.4f);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is mapped into board and rack coordinates once, and each branch below uses the
        // one it needs.
        final PointF touchPoint = new PointF(event.getX(), event.getY());
        final PointF boardPoint = GameUtils.mapPoint(board.matrix, touchPoint);
        final PointF handPoint = GameUtils.mapPoint(hand.tileMatrix, touchPoint);

        // Here we handle only pickup and drop of one tile by dragging with the finger
        if (event.getPointerCount() == 1) {
            boolean success = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // start drag
                    Tile handTile = null;
                    final Iterator<Tile> handIterator = hand.tiles.iterator();
                    while (handIterator.hasNext()) {
                        final Tile tile = handIterator.next();
                        // Hidden rack tiles cannot be picked up, and the first tile hit leaves the
                        // rack at once.
                        if (tile.visible && tile.contains(handPoint.x, handPoint.y)) {
                            handIterator.remove();
                            handTile = tile;
                            break;
                        }
                    }

                    if (handTile != null) {
                        dragTile.placeAt(handTile, touchPoint);
                        dragStart = new PointF(touchPoint.x, touchPoint.y);
                        success = true;
                    } else {
                        final Matrix handMatrix = hand.tileMatrix;
                        Tile boardTile = null;
                        // Only tiles placed this move can be lifted from the board, because only
                        // newTiles is searched.
                        final Iterator<Tile> boardIterator = board.newTiles.iterator();
                        while (boardIterator.hasNext()) {
                            final Tile tile = boardIterator.next();
                            if (!tile.visible || !tile.contains(boardPoint.x, boardPoint.y)) {
                                continue;
                            }
                            final PlacedTile label = tile.label;
                            // A wildcard lifted from the board reverts to "*", as in
                            // returnTilesToHand.
                            if (label.value == 0) {
                                label.letter = "*";
                            }
                            board.removeTile(tile);
                            tile.transform(board.matrix, handMatrix);
                            boardIterator.remove();
                            boardTile = tile;
                            break;
                        }

                        if (boardTile != null) {
                            dragTile.placeAt(boardTile, touchPoint);
                            dragStart = new PointF(touchPoint.x, touchPoint.y);
                            // Lifting a board tile changes the move, so it is evaluated again at
                            // once.
                            evaluateMove();
                            success = true;
                        }
                    }

                    if (success) {
                        ViewCompat.postInvalidateOnAnimation(this);
                        return true;
                    }
                    // Nothing was hit, so the event reaches the detectors below, for example to
                    // pan the board.
                    break;
                case MotionEvent.ACTION_UP: // finish drag
                case MotionEvent.ACTION_CANCEL:
                // Cancel and outside events drop the tile the same way as lifting the finger.
                case MotionEvent.ACTION_OUTSIDE:
                    if (endDrag(boardPoint, handPoint)) {
                        ViewCompat.postInvalidateOnAnimation(this);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE: // continue drag
                    if (moveDrag(touchPoint, handPoint)) {
                        ViewCompat.postInvalidateOnAnimation(this);
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        // Because of the short-circuit, the scale detector sees the event only when the gesture
        // detector does not consume it.
        return gestureDetector.onTouchEvent(event)
                || scaleDetector.onTouchEvent(event)
                || super.onTouchEvent(event);
    }

    public void setGame(@Nullable GameState newGame) {
        // With no game, the rack, new tiles and board are emptied: empty 15 by 15 arrays,
        // background 2 and score -1.
        if (newGame == null) {
            game = null;
            hand.setLetters(null);
            board.setBackgroundIndex(2);
            board.newTiles.clear();
            final String[][] letters = new String[15][15];
            final int[][] values = new int[15][15];
            board.loadBoard(letters, values, null, -1);
            evaluateMove();
            return;
        }

        // The hint toast is shown on every call, before the equality check.
        if (!TextUtils.isEmpty(newGame.hint1)) {
            Toast.makeText(getContext(), newGame.hint1, Toast.LENGTH_LONG).show();
        }

        // An equal game is ignored, so pushing the same game again keeps the rack and the tiles
        // placed this move.
        if (newGame.equals(game)) {
            return;
        }

        game = newGame;
        hand.setLetters(game.hand1);
        board.setBackgroundIndex(game.boardId);
        // New tiles are cleared before the board is loaded, so the following evaluation sees only
        // the stored board.
        board.newTiles.clear();
        board.loadBoard(game.letters, game.values, game.tiles, game.score);
        evaluateMove();
    }

    /**
     * Must be set, with a GameFragment, before anything that evaluates a move, such as setGame.
     */
    public void setListener(GameListener gameListener) {
        listener = gameListener;
    }

    public void setScore(@Nullable Integer score) {
        final Bubble bubble = board.blueLabel;
        // A null score clears the bubble text.
        bubble.text = score == null ? null : String.valueOf(score);
        bubble.layout();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public void setWildcard(@Nullable String letter) {
        // The first "*" tile on the board takes the chosen letter, and the move is evaluated
        // again.
        if (letter != null) {
            for (final Tile tile : board.newTiles) {
                if ("*".equals(tile.label.letter)) {
                    tile.label.letter = letter;
                    evaluateMove();
                    return;
                }
            }
        }

        // no letter chosen: put the wildcard back into the hand
        final Matrix handMatrix = hand.tileMatrix;
        final Iterator<Tile> iterator = board.newTiles.iterator();
        Tile wc = null;
        while (iterator.hasNext()) {
            final Tile tile = iterator.next();
            if ("*".equals(tile.label.letter)) {
                board.removeTile(tile);
                tile.transform(board.matrix, handMatrix);
                iterator.remove();
                wc = tile;
                break;
            }
        }

        // The returned wildcard is added at the end of the rack.
        if (wc != null) {
            hand.tiles.add(wc);
            hand.layoutTiles();
            evaluateMove();
        }
    }

}
