/*
 * Passes each score update to the game view and, for positive scores, plays one of four sounds
 * chosen by the score modulo 4.
 */
package app.game.ui;

public final class ScoreObserver implements androidx.lifecycle.Observer
{
    public final GameFragment fragment;

    public ScoreObserver(GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value)
    {
        Integer score = (Integer) value;
        fragment.gameView.setScore(score);
        // Null and zero still reach setScore above but play no sound. Example: 6 % 4 is 2, so the
        // third sound plays, while 4 gives the first.
        if (score != null && score > 0)
        {
            switch (score % 4)
            {
                case 0:
                    fragment.playSound(fragment.gameBreak1SoundId);
                    break;
                case 1:
                    fragment.playSound(fragment.gameBreak2SoundId);
                    break;
                case 2:
                    fragment.playSound(fragment.gameBreak3SoundId);
                    // This return ends the method just as break would, since nothing follows the
                    // switch.
                    return;
                default:
                    fragment.playSound(fragment.gameBreak4SoundId);
            }
        }

    }
}
