/*
 * Stores and reads the local SQLite data of a two-player word game: dictionary words, social
 * logins, the user's profile, open and finished games, moves, chats, longest-word records and a
 * rating table. Each table that is written gets an anonymous adapter. Its c() returns an INSERT OR
 * REPLACE statement, and its e() binds one entity's fields to the placeholders in the same order
 * as the column list. The public insert methods pass entities to these adapters inside a
 * transaction. Separate fixed statements handle deletes and the stamp update, and replaceConfig
 * and replaceGames run a delete and then an insert as two transactions in a row. Most reads return
 * LiveData built through __db.e_4 from a bound RoomSQLiteQuery and a Callable; hasWord is the only
 * read that runs at once and returns a plain value.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.drawer.DrawerUtils;

import d.u.b;
import d.u.g_2;
import d.u.l;
import d.w.a.f.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The suppression covers unchecked generics and deprecated APIs, such as the finalize overrides
 * that release pooled query statements.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDaoImpl extends AppDao {
  // The database handle shared by every adapter and statement built in the constructor; all
  // transactions and queries in this class go through it.
  public final g_2 __db;

  // One insertion adapter per table. Each is built once in the constructor and reused by every
  // insert method that writes that table.
  public final b<WordEntry> __insertionAdapterOfWordEntry;

  public final b<SocialAccount> __insertionAdapterOfSocialAccount;

  public final b<UserProfile> __insertionAdapterOfUserProfile;

  public final b<GameState> __insertionAdapterOfGameState;

  public final b<PlayerRating> __insertionAdapterOfPlayerRating;

  public final b<MoveMessage> __insertionAdapterOfMoveMessage;

  public final b<ChatMessage> __insertionAdapterOfChatMessage;

  public final b<GameRecord> __insertionAdapterOfGameRecord;

  public final b<MoveRecord> __insertionAdapterOfMoveRecord;

  // Fixed write statements that have no entity binder. The three clear statements take no
  // arguments, and the stamp update has one placeholder for the social column.
  public final l __preparedStmtOfUpdateStamp;

  public final l __preparedStmtOfClearConfig;

  public final l __preparedStmtOfClearWords;

  public final l __preparedStmtOfClearGames;

  // Every adapter and statement is created here against the same handle, so all of them share that
  // handle's transactions.
  public WordDaoImpl(final g_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfWordEntry = new b<WordEntry>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE means a row that clashes with an existing unique or primary key
        // replaces that row instead of raising a constraint error.
        return "INSERT OR REPLACE INTO `table_words` (`word`,`expl`) VALUES (?,?)";
      }

      @Override
      public void e(final f_2 stmt, final WordEntry value) {
        // Placeholders are 1-based and follow the column list in c(), so word goes to 1 and expl
        // to 2. A null field is bound as SQL NULL instead of being passed to bindString.
        if (value.word == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.word);
        }
        if (value.explanation == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.explanation);
        }
      }
    };
    this.__insertionAdapterOfSocialAccount = new b<SocialAccount>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `table_social` (`social`,`sid`,`auth`,`given`,`family`,`photo`,`lat`,`lng`,`stamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final SocialAccount value) {
        // socialId, and stamp at the end, are bound with no null branch, unlike the reference
        // fields in between.
        stmt.b.bindLong(1, value.socialId);
        if (value.sid == null) {
          stmt.b.bindNull(2);
        } else {
          stmt.b.bindString(2, value.sid);
        }
        if (value.auth == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindString(3, value.auth);
        }
        if (value.given == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.given);
        }
        if (value.family == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, value.family);
        }
        if (value.photo == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.photo);
        }
        // lat and lng are checked for null before being bound as doubles, so a missing location is
        // stored as NULL, not as 0.
        if (value.lat == null) {
          stmt.b.bindNull(7);
        } else {
          stmt.b.bindDouble(7, value.lat);
        }
        if (value.lng == null) {
          stmt.b.bindNull(8);
        } else {
          stmt.b.bindDouble(8, value.lng);
        }
        // stamp fills the ninth and last placeholder. The same column is set by the UPDATE
        // statement built below, and getSocialAccounts sorts on it.
        stmt.b.bindLong(9, value.stamp);
      }
    };
    this.__insertionAdapterOfUserProfile = new b<UserProfile>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `table_config` (`uid`,`elo`,`coins`,`medals`,`avg_score`,`avg_time`,`banned`,`vip`,`grand`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final UserProfile value) {
        // uid, elo, coins and medals are bound with no null check. avg_score is bound as a double,
        // while avg_time, banned, vip and grand are bound as text.
        stmt.b.bindLong(1, value.userId);
        stmt.b.bindLong(2, value.elo);
        stmt.b.bindLong(3, value.coins);
        stmt.b.bindLong(4, value.medals);
        if (value.avgScore == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindDouble(5, value.avgScore);
        }
        if (value.avgTime == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.avgTime);
        }
        if (value.banned == null) {
          stmt.b.bindNull(7);
        } else {
          stmt.b.bindString(7, value.banned);
        }
        if (value.vip == null) {
          stmt.b.bindNull(8);
        } else {
          stmt.b.bindString(8, value.vip);
        }
        if (value.grandmaster == null) {
          stmt.b.bindNull(9);
        } else {
          stmt.b.bindString(9, value.grandmaster);
        }
      }
    };
    this.__insertionAdapterOfGameState = new b<GameState>(__db) {
      @Override
      public String c() {
        // There are 32 columns and 32 placeholders. A column added to this list needs a bind at
        // the same position in e(), or every later value lands one column off.
        return "INSERT OR REPLACE INTO `table_games` (`gid`,`bid`,`chat1`,`elo2`,`expire1`,`expire2`,`finished`,`pilelen`,`played1`,`played2`,`player1`,`player2`,`score`,`score1`,`score2`,`lat2`,`lng2`,`avg_score2`,`avg_time2`,`motto2`,`given1`,`given2`,`hint1`,`photo1`,`photo2`,`reason`,`state1`,`hand1`,`pile`,`tiles`,`letters`,`values`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final GameState value) {
        // The first fifteen placeholders, gid through score2, are bound directly with no null
        // check.
        stmt.b.bindLong(1, value.gameId);
        stmt.b.bindLong(2, value.boardId);
        stmt.b.bindLong(3, value.chat1);
        stmt.b.bindLong(4, value.elo2);
        stmt.b.bindLong(5, value.expire1);
        stmt.b.bindLong(6, value.expire2);
        stmt.b.bindLong(7, value.finished);
        stmt.b.bindLong(8, value.pileLength);
        stmt.b.bindLong(9, value.played1);
        stmt.b.bindLong(10, value.played2);
        stmt.b.bindLong(11, value.player1);
        stmt.b.bindLong(12, value.player2);
        stmt.b.bindLong(13, value.score);
        stmt.b.bindLong(14, value.score1);
        stmt.b.bindLong(15, value.score2);
        if (value.lat2 == null) {
          stmt.b.bindNull(16);
        } else {
          stmt.b.bindDouble(16, value.lat2);
        }
        if (value.lng2 == null) {
          stmt.b.bindNull(17);
        } else {
          stmt.b.bindDouble(17, value.lng2);
        }
        if (value.avgScore2 == null) {
          stmt.b.bindNull(18);
        } else {
          stmt.b.bindDouble(18, value.avgScore2);
        }
        if (value.avgTime2 == null) {
          stmt.b.bindNull(19);
        } else {
          stmt.b.bindString(19, value.avgTime2);
        }
        if (value.motto2 == null) {
          stmt.b.bindNull(20);
        } else {
          stmt.b.bindString(20, value.motto2);
        }
        if (value.given1 == null) {
          stmt.b.bindNull(21);
        } else {
          stmt.b.bindString(21, value.given1);
        }
        if (value.given2 == null) {
          stmt.b.bindNull(22);
        } else {
          stmt.b.bindString(22, value.given2);
        }
        if (value.hint1 == null) {
          stmt.b.bindNull(23);
        } else {
          stmt.b.bindString(23, value.hint1);
        }
        if (value.photo1 == null) {
          stmt.b.bindNull(24);
        } else {
          stmt.b.bindString(24, value.photo1);
        }
        if (value.photo2 == null) {
          stmt.b.bindNull(25);
        } else {
          stmt.b.bindString(25, value.photo2);
        }
        if (value.reason == null) {
          stmt.b.bindNull(26);
        } else {
          stmt.b.bindString(26, value.reason);
        }
        if (value.state1 == null) {
          stmt.b.bindNull(27);
        } else {
          stmt.b.bindString(27, value.state1);
        }
        // hand1 is the 28th column, so the string that DrawerUtils.joinStrings makes from it goes
        // to index 28. A null result from the helper is stored as NULL.
        final String _tmp = DrawerUtils.joinStrings(value.hand1);
        if (_tmp == null) {
          stmt.b.bindNull(28);
        } else {
          stmt.b.bindString(28, _tmp);
        }
        final String _tmp_1 = DrawerUtils.joinStrings(value.pile);
        if (_tmp_1 == null) {
          stmt.b.bindNull(29);
        } else {
          stmt.b.bindString(29, _tmp_1);
        }
        // tiles, letters and values are each turned into one string by a DrawerUtils helper and
        // stored in a single text column. The same helpers are used for table_finished_games and
        // table_longest_words.
        final String _tmp_2 = DrawerUtils.tilesToJsonStr(value.tiles);
        if (_tmp_2 == null) {
          stmt.b.bindNull(30);
        } else {
          stmt.b.bindString(30, _tmp_2);
        }
        final String _tmp_3 = DrawerUtils.strArray2DToJsonStr(value.letters);
        if (_tmp_3 == null) {
          stmt.b.bindNull(31);
        } else {
          stmt.b.bindString(31, _tmp_3);
        }
        final String _tmp_4 = DrawerUtils.intArray2DToJsonStr(value.values);
        if (_tmp_4 == null) {
          stmt.b.bindNull(32);
        } else {
          stmt.b.bindString(32, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfPlayerRating = new b<PlayerRating>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `table_top` (`uid`,`elo`,`lat`,`lng`,`avg_score`,`avg_time`,`given`,`photo`,`motto`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final PlayerRating value) {
        // uid and elo are bound directly. getPlayerRating orders rows by the elo bound here,
        // highest first.
        stmt.b.bindLong(1, value.userId);
        stmt.b.bindLong(2, value.elo);
        if (value.lat == null) {
          stmt.b.bindNull(3);
        } else {
          stmt.b.bindDouble(3, value.lat);
        }
        if (value.lng == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindDouble(4, value.lng);
        }
        if (value.avgScore == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindDouble(5, value.avgScore);
        }
        if (value.avgTime == null) {
          stmt.b.bindNull(6);
        } else {
          stmt.b.bindString(6, value.avgTime);
        }
        if (value.given == null) {
          stmt.b.bindNull(7);
        } else {
          stmt.b.bindString(7, value.given);
        }
        if (value.photo == null) {
          stmt.b.bindNull(8);
        } else {
          stmt.b.bindString(8, value.photo);
        }
        if (value.motto == null) {
          stmt.b.bindNull(9);
        } else {
          stmt.b.bindString(9, value.motto);
        }
      }
    };
    // Allocated and discarded; nothing keeps a reference to them.
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__insertionAdapterOfMoveMessage = new b<MoveMessage>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `table_moves` (`mid`,`gid`,`mine`,`words`,`letters`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final MoveMessage value) {
        stmt.b.bindLong(1, value.messageId);
        stmt.b.bindLong(2, value.gameId);
        stmt.b.bindLong(3, value.mine);
        if (value.words == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.words);
        }
        // letters goes through the same joinStrings conversion used for hand1 and pile in
        // table_games, while words is stored as the string it already is.
        final String _tmp = DrawerUtils.joinStrings(value.letters);
        if (_tmp == null) {
          stmt.b.bindNull(5);
        } else {
          stmt.b.bindString(5, _tmp);
        }
      }
    };
    this.__insertionAdapterOfChatMessage = new b<ChatMessage>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `table_chats` (`cid`,`gid`,`mine`,`msg`) VALUES (?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final ChatMessage value) {
        // cid, gid and mine are bound directly. Only msg may be NULL.
        stmt.b.bindLong(1, value.chatId);
        stmt.b.bindLong(2, value.gameId);
        stmt.b.bindLong(3, value.mine);
        if (value.message == null) {
          stmt.b.bindNull(4);
        } else {
          stmt.b.bindString(4, value.message);
        }
      }
    };
    this.__insertionAdapterOfGameRecord = new b<GameRecord>(__db) {
      @Override
      public String c() {
        // There are 29 columns. stamp is the eleventh, and getFinishedGames uses it as the sort
        // key.
        return "INSERT OR REPLACE INTO `table_finished_games` (`gid`,`bid`,`player1`,`player2`,`score1`,`score2`,`diff1`,`diff2`,`elo1`,`elo2`,`stamp`,`lat1`,`lat2`,`lng1`,`lng2`,`avg_score1`,`avg_score2`,`avg_time1`,`avg_time2`,`finished`,`given1`,`given2`,`motto1`,`motto2`,`photo1`,`photo2`,`state1`,`letters`,`values`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final GameRecord value) {
        stmt.b.bindLong(1, value.gameId);
        stmt.b.bindLong(2, value.boardId);
        stmt.b.bindLong(3, value.player1);
        stmt.b.bindLong(4, value.player2);
        stmt.b.bindLong(5, value.score1);
        stmt.b.bindLong(6, value.score2);
        stmt.b.bindLong(7, value.diff1);
        stmt.b.bindLong(8, value.diff2);
        stmt.b.bindLong(9, value.elo1);
        stmt.b.bindLong(10, value.elo2);
        stmt.b.bindLong(11, value.stamp);
        if (value.lat1 == null) {
          stmt.b.bindNull(12);
        } else {
          stmt.b.bindDouble(12, value.lat1);
        }
        if (value.lat2 == null) {
          stmt.b.bindNull(13);
        } else {
          stmt.b.bindDouble(13, value.lat2);
        }
        if (value.lng1 == null) {
          stmt.b.bindNull(14);
        } else {
          stmt.b.bindDouble(14, value.lng1);
        }
        if (value.lng2 == null) {
          stmt.b.bindNull(15);
        } else {
          stmt.b.bindDouble(15, value.lng2);
        }
        if (value.avgScore1 == null) {
          stmt.b.bindNull(16);
        } else {
          stmt.b.bindDouble(16, value.avgScore1);
        }
        if (value.avgScore2 == null) {
          stmt.b.bindNull(17);
        } else {
          stmt.b.bindDouble(17, value.avgScore2);
        }
        if (value.avgTime1 == null) {
          stmt.b.bindNull(18);
        } else {
          stmt.b.bindString(18, value.avgTime1);
        }
        if (value.avgTime2 == null) {
          stmt.b.bindNull(19);
        } else {
          stmt.b.bindString(19, value.avgTime2);
        }
        // finished is a text column in this table and is bound with bindString, whereas the
        // adapter for table_games binds its finished column with bindLong.
        if (value.finished == null) {
          stmt.b.bindNull(20);
        } else {
          stmt.b.bindString(20, value.finished);
        }
        if (value.given1 == null) {
          stmt.b.bindNull(21);
        } else {
          stmt.b.bindString(21, value.given1);
        }
        if (value.given2 == null) {
          stmt.b.bindNull(22);
        } else {
          stmt.b.bindString(22, value.given2);
        }
        if (value.motto1 == null) {
          stmt.b.bindNull(23);
        } else {
          stmt.b.bindString(23, value.motto1);
        }
        if (value.motto2 == null) {
          stmt.b.bindNull(24);
        } else {
          stmt.b.bindString(24, value.motto2);
        }
        if (value.photo1 == null) {
          stmt.b.bindNull(25);
        } else {
          stmt.b.bindString(25, value.photo1);
        }
        if (value.photo2 == null) {
          stmt.b.bindNull(26);
        } else {
          stmt.b.bindString(26, value.photo2);
        }
        if (value.state1 == null) {
          stmt.b.bindNull(27);
        } else {
          stmt.b.bindString(27, value.state1);
        }
        // letters and values use the same DrawerUtils conversions as in table_games, at positions
        // 28 and 29 here.
        final String _tmp = DrawerUtils.strArray2DToJsonStr(value.letters);
        if (_tmp == null) {
          stmt.b.bindNull(28);
        } else {
          stmt.b.bindString(28, _tmp);
        }
        final String _tmp_1 = DrawerUtils.intArray2DToJsonStr(value.values);
        if (_tmp_1 == null) {
          stmt.b.bindNull(29);
        } else {
          stmt.b.bindString(29, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfMoveRecord = new b<MoveRecord>(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `table_longest_words` (`word`,`gid`,`bid`,`player1`,`player2`,`score1`,`score2`,`diff1`,`diff2`,`elo1`,`elo2`,`lat1`,`lat2`,`lng1`,`lng2`,`avg_score1`,`avg_score2`,`avg_time1`,`avg_time2`,`motto1`,`motto2`,`played`,`given1`,`given2`,`photo1`,`photo2`,`letters`,`values`,`tiles`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final f_2 stmt, final MoveRecord value) {
        // word is placeholder 1 here and may be NULL. getLongestWords sorts on LENGTH(word), and
        // SQLite gives NULL for the length of a NULL word.
        if (value.word == null) {
          stmt.b.bindNull(1);
        } else {
          stmt.b.bindString(1, value.word);
        }
        stmt.b.bindLong(2, value.gameId);
        stmt.b.bindLong(3, value.boardId);
        stmt.b.bindLong(4, value.player1);
        stmt.b.bindLong(5, value.player2);
        stmt.b.bindLong(6, value.score1);
        stmt.b.bindLong(7, value.score2);
        stmt.b.bindLong(8, value.diff1);
        stmt.b.bindLong(9, value.diff2);
        stmt.b.bindLong(10, value.elo1);
        stmt.b.bindLong(11, value.elo2);
        if (value.lat1 == null) {
          stmt.b.bindNull(12);
        } else {
          stmt.b.bindDouble(12, value.lat1);
        }
        if (value.lat2 == null) {
          stmt.b.bindNull(13);
        } else {
          stmt.b.bindDouble(13, value.lat2);
        }
        if (value.lng1 == null) {
          stmt.b.bindNull(14);
        } else {
          stmt.b.bindDouble(14, value.lng1);
        }
        if (value.lng2 == null) {
          stmt.b.bindNull(15);
        } else {
          stmt.b.bindDouble(15, value.lng2);
        }
        if (value.avgScore1 == null) {
          stmt.b.bindNull(16);
        } else {
          stmt.b.bindDouble(16, value.avgScore1);
        }
        if (value.avgScore2 == null) {
          stmt.b.bindNull(17);
        } else {
          stmt.b.bindDouble(17, value.avgScore2);
        }
        if (value.avgTime1 == null) {
          stmt.b.bindNull(18);
        } else {
          stmt.b.bindString(18, value.avgTime1);
        }
        if (value.avgTime2 == null) {
          stmt.b.bindNull(19);
        } else {
          stmt.b.bindString(19, value.avgTime2);
        }
        if (value.motto1 == null) {
          stmt.b.bindNull(20);
        } else {
          stmt.b.bindString(20, value.motto1);
        }
        if (value.motto2 == null) {
          stmt.b.bindNull(21);
        } else {
          stmt.b.bindString(21, value.motto2);
        }
        if (value.played == null) {
          stmt.b.bindNull(22);
        } else {
          stmt.b.bindString(22, value.played);
        }
        if (value.given1 == null) {
          stmt.b.bindNull(23);
        } else {
          stmt.b.bindString(23, value.given1);
        }
        if (value.given2 == null) {
          stmt.b.bindNull(24);
        } else {
          stmt.b.bindString(24, value.given2);
        }
        if (value.photo1 == null) {
          stmt.b.bindNull(25);
        } else {
          stmt.b.bindString(25, value.photo1);
        }
        if (value.photo2 == null) {
          stmt.b.bindNull(26);
        } else {
          stmt.b.bindString(26, value.photo2);
        }
        final String _tmp = DrawerUtils.strArray2DToJsonStr(value.letters);
        if (_tmp == null) {
          stmt.b.bindNull(27);
        } else {
          stmt.b.bindString(27, _tmp);
        }
        final String _tmp_1 = DrawerUtils.intArray2DToJsonStr(value.values);
        if (_tmp_1 == null) {
          stmt.b.bindNull(28);
        } else {
          stmt.b.bindString(28, _tmp_1);
        }
        // tiles is bound last, at index 29, after letters and values; in table_games it comes
        // before them. Each binder's order must match its own column list, not another table's.
        final String _tmp_2 = DrawerUtils.tilesToJsonStr(value.tiles);
        if (_tmp_2 == null) {
          stmt.b.bindNull(29);
        } else {
          stmt.b.bindString(29, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfUpdateStamp = new l(__db) {
      @Override
      public String c() {
        // SQLite evaluates STRFTIME('%s', 'NOW') as the current Unix time in seconds, so the stamp
        // comes from the database clock rather than from the app. The single placeholder picks the
        // row by its social value.
        return "UPDATE table_social SET stamp = STRFTIME('%s', 'NOW') WHERE social = ?";
      }
    };
    this.__preparedStmtOfClearConfig = new l(__db) {
      @Override
      public String c() {
        // This statement has no WHERE clause, so it removes every row of table_config.
        // replaceConfig relies on that.
        final String _query = "DELETE FROM table_config";
        return _query;
      }
    };
    this.__preparedStmtOfClearWords = new l(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM table_words";
        return _query;
      }
    };
    this.__preparedStmtOfClearGames = new l(__db) {
      @Override
      public String c() {
        // This statement removes every row of table_games. replaceGames runs it before storing the
        // new list.
        final String _query = "DELETE FROM table_games";
        return _query;
      }
    };
  }

  // Empties table_config, then stores the given profile in a second transaction.
  public static void replaceConfig(final WordDaoImpl dao, final UserProfile cfg) {
    dao.__db.assertNotSuspendingTransaction();
    // The clear statement is taken from its holder and given back in the finally block, even when
    // the delete throws.
    final f_2 _stmt = dao.__preparedStmtOfClearConfig.acquire();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // The delete is committed before the insert starts, because it gets its own transaction.
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfClearConfig.release(_stmt);
    }
    // The insert runs in a second transaction. If it throws, the earlier delete stays committed
    // and table_config is left empty.
    dao.__db.assertNotSuspendingTransaction();
    dao.__db.beginTransaction();
    try {
      // Because the delete ran first, after this step table_config holds only what was stored from
      // cfg.
      dao.__insertionAdapterOfUserProfile.g(cfg);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }

  // Empties table_games, then stores the given games in a second transaction.
  public static void replaceGames(final WordDaoImpl dao, final List<GameState> games) {
    dao.__db.assertNotSuspendingTransaction();
    final f_2 _stmt = dao.__preparedStmtOfClearGames.acquire();
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfClearGames.release(_stmt);
    }
    // The games are stored in their own transaction after the clear has committed. A failure here
    // leaves table_games empty.
    dao.__db.assertNotSuspendingTransaction();
    dao.__db.beginTransaction();
    try {
      // Any game not included in games is gone afterwards, since the delete removed every row
      // first.
      dao.__insertionAdapterOfGameState.f(games);
      dao.__db.setTransactionSuccessful();
    } finally {
      dao.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<WordEntry>> searchWords(final String prefix) {
    // The bound text is wrapped in % on both sides, so it matches anywhere in the word, not only
    // at the start: 'at' matches both 'atom' and 'cat'. % and _ in the argument act as wildcards.
    // A null argument makes the whole pattern NULL, so no row matches.
    final String _sql = "SELECT * FROM table_words WHERE word LIKE '%' || ? || '%'";
    // The second argument of acquire is the number of placeholders, here 1, and must match the ?
    // count in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (prefix == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prefix);
    }
    // The array names table_words, the only table this query reads.
    return __db.e_4.b(new String[]{"table_words"}, false, new Callable<List<WordEntry>>() {
      @Override
      public List<WordEntry> call() throws Exception {
        // Each call() runs the same bound statement again and builds a new list from the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per call and reused for every row, so the
          // column order that SELECT * returns does not matter.
          final int _cursorIndexOfWord = d.t.a.q(_cursor, "word");
          final int _cursorIndexOfExpl = d.t.a.q(_cursor, "expl");
          // The list is sized to the row count up front. A query with no matches returns an empty
          // list, not null.
          final List<WordEntry> _result = new ArrayList<WordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordEntry _item;
            final String _tmpWord = _cursor.getString(_cursorIndexOfWord);
            final String _tmpExplanation = _cursor.getString(_cursorIndexOfExpl);
            _item = new WordEntry(_tmpWord,_tmpExplanation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building an entry throws.
          _cursor.close();
        }
      }

      // The pooled statement has to stay bound for as long as call() can run again, so it is
      // released here, when the garbage collector finalizes the Callable, and not at the end of
      // call().
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WordEntry>> getWordsForGame(final int wordLen) {
    // SQLite's LENGTH counts characters, so a wordLen of 5 returns every five-letter word with its
    // explanation. Rows whose word is NULL never match.
    final String _sql = "SELECT * FROM table_words WHERE LENGTH(word) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // wordLen is bound as a long to the single placeholder. The Callable below maps rows the same
    // way searchWords does.
    _statement.bindLong(_argIndex, wordLen);
    return __db.e_4.b(new String[]{"table_words"}, false, new Callable<List<WordEntry>>() {
      @Override
      public List<WordEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWord = d.t.a.q(_cursor, "word");
          final int _cursorIndexOfExpl = d.t.a.q(_cursor, "expl");
          final List<WordEntry> _result = new ArrayList<WordEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WordEntry _item;
            final String _tmpWord = _cursor.getString(_cursorIndexOfWord);
            final String _tmpExplanation = _cursor.getString(_cursorIndexOfExpl);
            _item = new WordEntry(_tmpWord,_tmpExplanation);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAccount(final SocialAccount value) {
    // The write is kept only if the adapter call returns normally. An exception skips
    // setTransactionSuccessful, and endTransaction in finally then ends the transaction without
    // keeping it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocialAccount.g(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list is written inside one transaction, so an exception partway through keeps none
  // of it.
  @Override
  public void insertWords(final List<WordEntry> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWordEntry.f(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GameState>> getLiveAllGames() {
    // The query has no arguments, so the count passed to acquire is 0, and games come back in gid
    // order. GameDetailLoader receives this DAO and the statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_games ORDER BY gid", 0);
    return __db.e_4.b(new String[]{"table_games"}, false, new GameDetailLoader(this, _statement));
  }

  @Override
  public LiveData<UserProfile> getUserConfig() {
    // LIMIT 1 yields at most one row, which fits replaceConfig clearing the table before each
    // store.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_config LIMIT 1", 0);
    return __db.e_4.b(new String[]{"table_config"}, false, new UserStatsLoader(this, _statement));
  }

  // The account with the newest stamp comes first: it is the primary one.
  @Override
  public LiveData<List<SocialAccount>> getSocialAccounts() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_social ORDER BY stamp DESC", 0);
    return __db.e_4.b(new String[]{"table_social"}, false, new AccountLoader(this, _statement));
  }

  @Override
  public LiveData<List<MoveMessage>> getMoves(final int gameId) {
    // Returns only the moves of the given game, ordered by mid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_moves WHERE gid = ? ORDER BY mid", 1);
    _statement.bindLong(1, gameId);
    return __db.e_4.b(new String[]{"table_moves"}, false, new MoveLoader(this, _statement));
  }

  @Override
  public LiveData<List<ChatMessage>> getChats(final int gameId) {
    // Returns only the chat lines of the given game, ordered by cid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_chats WHERE gid = ? ORDER BY cid", 1);
    _statement.bindLong(1, gameId);
    return __db.e_4.b(new String[]{"table_chats"}, false, new ChatLoader(this, _statement));
  }

  @Override
  public LiveData<List<GameRecord>> getFinishedGames(final int playerId) {
    // Filters on player1 only and lists games with the newest stamp first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_finished_games WHERE player1 = ? ORDER BY stamp DESC", 1);
    _statement.bindLong(1, playerId);
    return __db.e_4.b(new String[]{"table_finished_games"}, false, new GameSummaryLoader(this, _statement));
  }

  @Override
  public LiveData<List<MoveRecord>> getLongestWords(final int playerId) {
    // The longest word comes first: a seven-letter word comes before a four-letter one. SQL gives
    // no defined order among words of equal length.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_longest_words WHERE player1 = ? ORDER BY LENGTH(word) DESC", 1);
    _statement.bindLong(1, playerId);
    return __db.e_4.b(new String[]{"table_longest_words"}, false, new GameListQuery(this, _statement));
  }

  @Override
  public LiveData<List<PlayerRating>> getPlayerRating() {
    // Every rating row is returned, highest elo first.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_top ORDER BY elo DESC", 0);
    return __db.e_4.b(new String[]{"table_top"}, false, new PlayerRatingLoader(this, _statement));
  }

  @Override
  public int hasWord(final String word) {
    // Runs at once on the calling thread and returns a plain count instead of LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_words WHERE word = ?", 1);
    _statement.bindString(1, word);
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData reads, this statement is used once and released right away in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, so the 0 branch only guards against an empty cursor. A
      // word stored once gives 1.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertConfig(final UserProfile config) {
    // Delegates to the static helper, so the clear-then-store order and its two separate
    // transactions apply here too.
    replaceConfig(this, config);
  }

  @Override
  public void replaceGames(final List<GameState> games) {
    // The two-argument call resolves to the static overload, not to this method, so there is no
    // recursion.
    replaceGames(this, games);
  }

  @Override
  public void insertGame(final GameState game) {
    // Stores a single game without clearing the table, unlike replaceGames. A game whose key
    // already exists is replaced through the adapter's INSERT OR REPLACE statement.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameState.g(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMoves(final List<MoveMessage> moves) {
    // Every move in the list is written within one transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoveMessage.f(moves);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertChat(final List<ChatMessage> chats) {
    // Every chat line in the list is written within one transaction, using the adapter for
    // table_chats.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChatMessage.f(chats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLongestWords(final List<MoveRecord> words) {
    // The records go to table_longest_words in one transaction. getLongestWords later reads them
    // back per player1.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMoveRecord.f(words);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFinishedGames(final List<GameRecord> games) {
    // The finished games are written in one transaction. Existing rows are not cleared first,
    // unlike in replaceGames.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameRecord.f(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
