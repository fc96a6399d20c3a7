/*
 * Creates and checks the schema of a local SQLite store with eleven tables, and hands out one
 * shared data-access object. The open routine e builds a callback with two hooks. One issues the
 * CREATE statements and stores an identity hash. The other rebuilds an expected description of
 * every table, compares it with what the database holds and stops at the first difference. e then
 * pairs that callback with the configuration's context and name and passes it on, d repeats the
 * eleven table names, and getWordDao lazily builds a single WordDaoImpl bound to this instance.
 */
package de.evlera.database;

import android.content.Context;

import d.u.f_2;
import d.u.h_2;
import d.u.o.c_2;

import app.data.AppDao;
import app.data.WordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database type for WordsDatabase: it overrides the open routine, the table list and the
 * accessor for the data-access object.
 */
public final class WordsDatabase_Impl extends WordsDatabase {
  /**
   * Null until the first getWordDao call, then fixed for the life of this instance; volatile lets
   * the unlocked read in getWordDao see an object fully built by another thread.
   */
  public volatile AppDao _wordDao;

  /**
   * Builds the helper used to open the database: the anonymous callback below creates or verifies
   * the schema, and the helper returned by _configuration.a.a is passed back unchanged. Throws
   * IllegalArgumentException before any helper is built when the configuration holds no context.
   */
  @Override
  public d.w.a.c_2 e(d.u.a _configuration) {
    // The anonymous subclass of h_2.a is given the number 15 and supplies the create hook a and
    // the check hook b; two hash literals follow it, the first identical to the one the create
    // hook stores in room_master_table.
    final h_2 _openCallback = new h_2(_configuration, new h_2.a(15) {
      // Creates every table and index of schema version 15
      @Override
      public void a(d.w.a.b _db) {
        // The hook receives the general d.w.a.b handle and casts it to d.w.a.f.a to reach execSQL
        // on its field b; a handle of any other type fails here with ClassCastException.
        final d.w.a.f.a _database = (d.w.a.f.a) _db;
        // IF NOT EXISTS on every statement makes a repeated run harmless: an existing table or
        // index is left exactly as it is, and any difference from these definitions is left for
        // the check hook to report.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_bar` (`bid` INTEGER NOT NULL, `value` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`bid`))");
        // Chat rows are keyed by gid and cid together, so one cid may recur in different games,
        // and deleting a games row removes its chats through ON DELETE CASCADE. SQLite accepts the
        // reference although table_games is only created further down, since foreign-key targets
        // are resolved when rows change, not at CREATE time; SQLite applies the cascade only on
        // connections with foreign keys switched on.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_chats` (`cid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `mine` INTEGER NOT NULL, `msg` TEXT NOT NULL, PRIMARY KEY(`gid`, `cid`), FOREIGN KEY(`gid`) REFERENCES `table_games`(`gid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes gid on its own; the check hook expects exactly this name and this one-column
        // list.
        _database.b.execSQL("CREATE INDEX IF NOT EXISTS `index_table_chats_gid` ON `table_chats` (`gid`)");
        // Keyed by uid; the four integer columns are NOT NULL while the average and text columns
        // may be null, and the check hook encodes the same split.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_config` (`uid` INTEGER NOT NULL, `elo` INTEGER NOT NULL, `coins` INTEGER NOT NULL, `medals` INTEGER NOT NULL, `avg_score` REAL, `avg_time` TEXT, `banned` TEXT, `vip` TEXT, `grand` TEXT, PRIMARY KEY(`uid`))");
        // Holds paired columns with suffixes 1 and 2 plus shared ones, 29 in all; here finished is
        // a nullable TEXT column, unlike the INTEGER NOT NULL finished in table_games.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_finished_games` (`gid` INTEGER NOT NULL, `bid` INTEGER NOT NULL, `player1` INTEGER NOT NULL, `player2` INTEGER NOT NULL, `score1` INTEGER NOT NULL, `score2` INTEGER NOT NULL, `diff1` INTEGER NOT NULL, `diff2` INTEGER NOT NULL, `elo1` INTEGER NOT NULL, `elo2` INTEGER NOT NULL, `stamp` INTEGER NOT NULL, `lat1` REAL, `lat2` REAL, `lng1` REAL, `lng2` REAL, `avg_score1` REAL, `avg_score2` REAL, `avg_time1` TEXT, `avg_time2` TEXT, `finished` TEXT, `given1` TEXT NOT NULL, `given2` TEXT NOT NULL, `motto1` TEXT, `motto2` TEXT, `photo1` TEXT, `photo2` TEXT, `state1` TEXT, `letters` TEXT NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`gid`))");
        // Differs from table_finished_games: given2 and tiles may be null and there are no lat1 or
        // lng1 columns. The check hook mirrors this nullability, so a change here must be copied
        // to the matching entries there.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_games` (`gid` INTEGER NOT NULL, `bid` INTEGER NOT NULL, `chat1` INTEGER NOT NULL, `elo2` INTEGER NOT NULL, `expire1` INTEGER NOT NULL, `expire2` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `pilelen` INTEGER NOT NULL, `played1` INTEGER NOT NULL, `played2` INTEGER NOT NULL, `player1` INTEGER NOT NULL, `player2` INTEGER NOT NULL, `score` INTEGER NOT NULL, `score1` INTEGER NOT NULL, `score2` INTEGER NOT NULL, `lat2` REAL, `lng2` REAL, `avg_score2` REAL, `avg_time2` TEXT, `motto2` TEXT, `given1` TEXT NOT NULL, `given2` TEXT, `hint1` TEXT, `photo1` TEXT, `photo2` TEXT, `reason` TEXT, `state1` TEXT, `hand1` TEXT NOT NULL, `pile` TEXT, `tiles` TEXT, `letters` TEXT NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`gid`))");
        // Keyed by the word text itself, so a second row with an existing word conflicts with the
        // primary key instead of adding a row.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_longest_words` (`word` TEXT NOT NULL, `gid` INTEGER NOT NULL, `bid` INTEGER NOT NULL, `player1` INTEGER NOT NULL, `player2` INTEGER NOT NULL, `score1` INTEGER NOT NULL, `score2` INTEGER NOT NULL, `diff1` INTEGER NOT NULL, `diff2` INTEGER NOT NULL, `elo1` INTEGER NOT NULL, `elo2` INTEGER NOT NULL, `lat1` REAL, `lat2` REAL, `lng1` REAL, `lng2` REAL, `avg_score1` REAL, `avg_score2` REAL, `avg_time1` TEXT, `avg_time2` TEXT, `motto1` TEXT, `motto2` TEXT, `played` TEXT, `given1` TEXT NOT NULL, `given2` TEXT NOT NULL, `photo1` TEXT, `photo2` TEXT, `letters` TEXT NOT NULL, `values` TEXT NOT NULL, `tiles` TEXT NOT NULL, PRIMARY KEY(`word`))");
        // Same composite key and cascade to table_games as table_chats, with mid in place of cid;
        // letters is the only nullable column.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_moves` (`mid` INTEGER NOT NULL, `gid` INTEGER NOT NULL, `mine` INTEGER NOT NULL, `words` TEXT NOT NULL, `letters` TEXT, PRIMARY KEY(`gid`, `mid`), FOREIGN KEY(`gid`) REFERENCES `table_games`(`gid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Second index of the schema, also on gid alone; its name follows the same pattern the
        // check hook expects.
        _database.b.execSQL("CREATE INDEX IF NOT EXISTS `index_table_moves_gid` ON `table_moves` (`gid`)");
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_pie` (`pid` INTEGER NOT NULL, `value` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`pid`))");
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_top` (`uid` INTEGER NOT NULL, `elo` INTEGER NOT NULL, `lat` REAL, `lng` REAL, `avg_score` REAL, `avg_time` TEXT, `given` TEXT NOT NULL, `photo` TEXT, `motto` TEXT, PRIMARY KEY(`uid`))");
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_social` (`social` INTEGER NOT NULL, `sid` TEXT NOT NULL, `auth` TEXT NOT NULL, `given` TEXT NOT NULL, `family` TEXT, `photo` TEXT, `lat` REAL, `lng` REAL, `stamp` INTEGER NOT NULL, PRIMARY KEY(`social`))");
        // Keyed by the word text; expl may be null.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS `table_words` (`word` TEXT NOT NULL, `expl` TEXT, PRIMARY KEY(`word`))");
        // Bookkeeping table with an integer key and one text column.
        _database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE always targets id 42, so reruns overwrite the same row instead of
        // adding one; the literal equals the first hash passed after the callback, and editing one
        // without the other leaves them out of step.
        _database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '655a520843c0550f6210aacd41e38c0e')");
      }

      // Compares each expected table with the one found in the database
      @Override
      public h_2.b b(d.w.a.b _db) {
        // Capacity 3 equals the column count; every later map is sized the same way, for example
        // 29 for table_finished_games and 32 for table_games.
        final HashMap<String, c_2.a> _columnsTableBar = new HashMap<String, c_2.a>(3);
        // Per column: name, declared type, a flag that is true exactly where the CREATE statement
        // says NOT NULL, and the column's position in the PRIMARY KEY clause (0 when it is not
        // part of the key). The last two arguments are null and 1 for every column in this method.
        _columnsTableBar.put("bid", new c_2.a("bid", "INTEGER", true, 1, null, 1));
        _columnsTableBar.put("value", new c_2.a("value", "INTEGER", true, 0, null, 1));
        _columnsTableBar.put("label", new c_2.a("label", "TEXT", true, 0, null, 1));
        // table_bar declares no foreign keys or indexes, so both expected sets stay empty.
        final HashSet<c_2.b> _foreignKeysTableBar = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableBar = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableBar = new c_2("table_bar", _columnsTableBar, _foreignKeysTableBar, _indicesTableBar);
        // The second description is obtained from the open database through c_2.a with the table
        // name; the message below labels it Found.
        final c_2 _existingTableBar = c_2.a(_db, "table_bar");
        // Any inequality ends the check at once with false and a message holding the table name, a
        // class name and both descriptions. Tables after the failing one are not examined, so a
        // run reports at most one mismatch.
        if (! _infoTableBar.equals(_existingTableBar)) {
          return new h_2.b(false, "table_bar(de.evlera.database.Bar).\n"
                  + " Expected:\n" + _infoTableBar + "\n"
                  + " Found:\n" + _existingTableBar);
        }
        final HashMap<String, c_2.a> _columnsTableChats = new HashMap<String, c_2.a>(4);
        // Key positions follow the order in PRIMARY KEY(`gid`, `cid`), not the column order: gid
        // gets 1 and cid gets 2.
        _columnsTableChats.put("cid", new c_2.a("cid", "INTEGER", true, 2, null, 1));
        _columnsTableChats.put("gid", new c_2.a("gid", "INTEGER", true, 1, null, 1));
        _columnsTableChats.put("mine", new c_2.a("mine", "INTEGER", true, 0, null, 1));
        _columnsTableChats.put("msg", new c_2.a("msg", "TEXT", true, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableChats = new HashSet<c_2.b>(1);
        // Target table first, then CASCADE and NO ACTION, which are the ON DELETE and ON UPDATE
        // actions of the CREATE statement in reverse of their written order, then the local and
        // the referenced column lists.
        _foreignKeysTableChats.add(new c_2.b("table_games", "CASCADE", "NO ACTION", Arrays.asList("gid"), Arrays.asList("gid")));
        final HashSet<c_2.d_2> _indicesTableChats = new HashSet<c_2.d_2>(1);
        // Mirrors the index the create hook builds: same name, a false flag beside a plain CREATE
        // INDEX without UNIQUE, and gid as the only column.
        _indicesTableChats.add(new c_2.d_2("index_table_chats_gid", false, Arrays.asList("gid")));
        final c_2 _infoTableChats = new c_2("table_chats", _columnsTableChats, _foreignKeysTableChats, _indicesTableChats);
        final c_2 _existingTableChats = c_2.a(_db, "table_chats");
        if (! _infoTableChats.equals(_existingTableChats)) {
          return new h_2.b(false, "table_chats(de.evlera.database.Chat).\n"
                  + " Expected:\n" + _infoTableChats + "\n"
                  + " Found:\n" + _existingTableChats);
        }
        final HashMap<String, c_2.a> _columnsTableConfig = new HashMap<String, c_2.a>(9);
        _columnsTableConfig.put("uid", new c_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsTableConfig.put("elo", new c_2.a("elo", "INTEGER", true, 0, null, 1));
        _columnsTableConfig.put("coins", new c_2.a("coins", "INTEGER", true, 0, null, 1));
        _columnsTableConfig.put("medals", new c_2.a("medals", "INTEGER", true, 0, null, 1));
        _columnsTableConfig.put("avg_score", new c_2.a("avg_score", "REAL", false, 0, null, 1));
        _columnsTableConfig.put("avg_time", new c_2.a("avg_time", "TEXT", false, 0, null, 1));
        _columnsTableConfig.put("banned", new c_2.a("banned", "TEXT", false, 0, null, 1));
        _columnsTableConfig.put("vip", new c_2.a("vip", "TEXT", false, 0, null, 1));
        _columnsTableConfig.put("grand", new c_2.a("grand", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableConfig = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableConfig = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableConfig = new c_2("table_config", _columnsTableConfig, _foreignKeysTableConfig, _indicesTableConfig);
        final c_2 _existingTableConfig = c_2.a(_db, "table_config");
        if (! _infoTableConfig.equals(_existingTableConfig)) {
          return new h_2.b(false, "table_config(de.evlera.database.Config).\n"
                  + " Expected:\n" + _infoTableConfig + "\n"
                  + " Found:\n" + _existingTableConfig);
        }
        // 29 entries follow, one for each column of the CREATE statement; gid alone carries key
        // position 1.
        final HashMap<String, c_2.a> _columnsTableFinishedGames = new HashMap<String, c_2.a>(29);
        _columnsTableFinishedGames.put("gid", new c_2.a("gid", "INTEGER", true, 1, null, 1));
        _columnsTableFinishedGames.put("bid", new c_2.a("bid", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("player1", new c_2.a("player1", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("player2", new c_2.a("player2", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("score1", new c_2.a("score1", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("score2", new c_2.a("score2", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("diff1", new c_2.a("diff1", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("diff2", new c_2.a("diff2", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("elo1", new c_2.a("elo1", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("elo2", new c_2.a("elo2", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("stamp", new c_2.a("stamp", "INTEGER", true, 0, null, 1));
        _columnsTableFinishedGames.put("lat1", new c_2.a("lat1", "REAL", false, 0, null, 1));
        _columnsTableFinishedGames.put("lat2", new c_2.a("lat2", "REAL", false, 0, null, 1));
        _columnsTableFinishedGames.put("lng1", new c_2.a("lng1", "REAL", false, 0, null, 1));
        _columnsTableFinishedGames.put("lng2", new c_2.a("lng2", "REAL", false, 0, null, 1));
        _columnsTableFinishedGames.put("avg_score1", new c_2.a("avg_score1", "REAL", false, 0, null, 1));
        _columnsTableFinishedGames.put("avg_score2", new c_2.a("avg_score2", "REAL", false, 0, null, 1));
        _columnsTableFinishedGames.put("avg_time1", new c_2.a("avg_time1", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("avg_time2", new c_2.a("avg_time2", "TEXT", false, 0, null, 1));
        // TEXT and nullable here, while table_games declares finished as INTEGER NOT NULL; each
        // table's entries follow its own CREATE statement.
        _columnsTableFinishedGames.put("finished", new c_2.a("finished", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("given1", new c_2.a("given1", "TEXT", true, 0, null, 1));
        _columnsTableFinishedGames.put("given2", new c_2.a("given2", "TEXT", true, 0, null, 1));
        _columnsTableFinishedGames.put("motto1", new c_2.a("motto1", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("motto2", new c_2.a("motto2", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("photo1", new c_2.a("photo1", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("photo2", new c_2.a("photo2", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("state1", new c_2.a("state1", "TEXT", false, 0, null, 1));
        _columnsTableFinishedGames.put("letters", new c_2.a("letters", "TEXT", true, 0, null, 1));
        _columnsTableFinishedGames.put("values", new c_2.a("values", "TEXT", true, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableFinishedGames = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableFinishedGames = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableFinishedGames = new c_2("table_finished_games", _columnsTableFinishedGames, _foreignKeysTableFinishedGames, _indicesTableFinishedGames);
        final c_2 _existingTableFinishedGames = c_2.a(_db, "table_finished_games");
        if (! _infoTableFinishedGames.equals(_existingTableFinishedGames)) {
          return new h_2.b(false, "table_finished_games(de.evlera.database.FinishedGame).\n"
                  + " Expected:\n" + _infoTableFinishedGames + "\n"
                  + " Found:\n" + _existingTableFinishedGames);
        }
        // 32 entries, the widest table; hand1, letters and values are its only required TEXT
        // columns besides given1.
        final HashMap<String, c_2.a> _columnsTableGames = new HashMap<String, c_2.a>(32);
        _columnsTableGames.put("gid", new c_2.a("gid", "INTEGER", true, 1, null, 1));
        _columnsTableGames.put("bid", new c_2.a("bid", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("chat1", new c_2.a("chat1", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("elo2", new c_2.a("elo2", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("expire1", new c_2.a("expire1", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("expire2", new c_2.a("expire2", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("finished", new c_2.a("finished", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("pilelen", new c_2.a("pilelen", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("played1", new c_2.a("played1", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("played2", new c_2.a("played2", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("player1", new c_2.a("player1", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("player2", new c_2.a("player2", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("score", new c_2.a("score", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("score1", new c_2.a("score1", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("score2", new c_2.a("score2", "INTEGER", true, 0, null, 1));
        _columnsTableGames.put("lat2", new c_2.a("lat2", "REAL", false, 0, null, 1));
        _columnsTableGames.put("lng2", new c_2.a("lng2", "REAL", false, 0, null, 1));
        _columnsTableGames.put("avg_score2", new c_2.a("avg_score2", "REAL", false, 0, null, 1));
        _columnsTableGames.put("avg_time2", new c_2.a("avg_time2", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("motto2", new c_2.a("motto2", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("given1", new c_2.a("given1", "TEXT", true, 0, null, 1));
        // False here, while given1 and the given2 columns of table_finished_games and
        // table_longest_words are true, matching the games CREATE statement.
        _columnsTableGames.put("given2", new c_2.a("given2", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("hint1", new c_2.a("hint1", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("photo1", new c_2.a("photo1", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("photo2", new c_2.a("photo2", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("reason", new c_2.a("reason", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("state1", new c_2.a("state1", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("hand1", new c_2.a("hand1", "TEXT", true, 0, null, 1));
        _columnsTableGames.put("pile", new c_2.a("pile", "TEXT", false, 0, null, 1));
        // Nullable in table_games, whereas table_longest_words marks its tiles column as required
        // further down.
        _columnsTableGames.put("tiles", new c_2.a("tiles", "TEXT", false, 0, null, 1));
        _columnsTableGames.put("letters", new c_2.a("letters", "TEXT", true, 0, null, 1));
        _columnsTableGames.put("values", new c_2.a("values", "TEXT", true, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableGames = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableGames = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableGames = new c_2("table_games", _columnsTableGames, _foreignKeysTableGames, _indicesTableGames);
        final c_2 _existingTableGames = c_2.a(_db, "table_games");
        if (! _infoTableGames.equals(_existingTableGames)) {
          return new h_2.b(false, "table_games(de.evlera.database.Game).\n"
                  + " Expected:\n" + _infoTableGames + "\n"
                  + " Found:\n" + _existingTableGames);
        }
        final HashMap<String, c_2.a> _columnsTableLongestWords = new HashMap<String, c_2.a>(29);
        // A TEXT primary key, as in table_words: word takes position 1 and every other column 0.
        _columnsTableLongestWords.put("word", new c_2.a("word", "TEXT", true, 1, null, 1));
        _columnsTableLongestWords.put("gid", new c_2.a("gid", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("bid", new c_2.a("bid", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("player1", new c_2.a("player1", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("player2", new c_2.a("player2", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("score1", new c_2.a("score1", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("score2", new c_2.a("score2", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("diff1", new c_2.a("diff1", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("diff2", new c_2.a("diff2", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("elo1", new c_2.a("elo1", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("elo2", new c_2.a("elo2", "INTEGER", true, 0, null, 1));
        _columnsTableLongestWords.put("lat1", new c_2.a("lat1", "REAL", false, 0, null, 1));
        _columnsTableLongestWords.put("lat2", new c_2.a("lat2", "REAL", false, 0, null, 1));
        _columnsTableLongestWords.put("lng1", new c_2.a("lng1", "REAL", false, 0, null, 1));
        _columnsTableLongestWords.put("lng2", new c_2.a("lng2", "REAL", false, 0, null, 1));
        _columnsTableLongestWords.put("avg_score1", new c_2.a("avg_score1", "REAL", false, 0, null, 1));
        _columnsTableLongestWords.put("avg_score2", new c_2.a("avg_score2", "REAL", false, 0, null, 1));
        _columnsTableLongestWords.put("avg_time1", new c_2.a("avg_time1", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("avg_time2", new c_2.a("avg_time2", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("motto1", new c_2.a("motto1", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("motto2", new c_2.a("motto2", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("played", new c_2.a("played", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("given1", new c_2.a("given1", "TEXT", true, 0, null, 1));
        _columnsTableLongestWords.put("given2", new c_2.a("given2", "TEXT", true, 0, null, 1));
        _columnsTableLongestWords.put("photo1", new c_2.a("photo1", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("photo2", new c_2.a("photo2", "TEXT", false, 0, null, 1));
        _columnsTableLongestWords.put("letters", new c_2.a("letters", "TEXT", true, 0, null, 1));
        _columnsTableLongestWords.put("values", new c_2.a("values", "TEXT", true, 0, null, 1));
        // True because table_longest_words declares tiles NOT NULL, unlike the tiles column of
        // table_games.
        _columnsTableLongestWords.put("tiles", new c_2.a("tiles", "TEXT", true, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableLongestWords = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableLongestWords = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableLongestWords = new c_2("table_longest_words", _columnsTableLongestWords, _foreignKeysTableLongestWords, _indicesTableLongestWords);
        final c_2 _existingTableLongestWords = c_2.a(_db, "table_longest_words");
        if (! _infoTableLongestWords.equals(_existingTableLongestWords)) {
          return new h_2.b(false, "table_longest_words(de.evlera.database.LongestWord).\n"
                  + " Expected:\n" + _infoTableLongestWords + "\n"
                  + " Found:\n" + _existingTableLongestWords);
        }
        final HashMap<String, c_2.a> _columnsTableMoves = new HashMap<String, c_2.a>(5);
        // mid is second in PRIMARY KEY(`gid`, `mid`), so it gets 2 and gid gets 1.
        _columnsTableMoves.put("mid", new c_2.a("mid", "INTEGER", true, 2, null, 1));
        _columnsTableMoves.put("gid", new c_2.a("gid", "INTEGER", true, 1, null, 1));
        _columnsTableMoves.put("mine", new c_2.a("mine", "INTEGER", true, 0, null, 1));
        _columnsTableMoves.put("words", new c_2.a("words", "TEXT", true, 0, null, 1));
        _columnsTableMoves.put("letters", new c_2.a("letters", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableMoves = new HashSet<c_2.b>(1);
        // Same reference to table_games as table_chats, again with CASCADE on delete and NO ACTION
        // on update.
        _foreignKeysTableMoves.add(new c_2.b("table_games", "CASCADE", "NO ACTION", Arrays.asList("gid"), Arrays.asList("gid")));
        final HashSet<c_2.d_2> _indicesTableMoves = new HashSet<c_2.d_2>(1);
        // Matches the moves index from the create hook; like the chats index, it is declared with
        // the false flag and gid only.
        _indicesTableMoves.add(new c_2.d_2("index_table_moves_gid", false, Arrays.asList("gid")));
        final c_2 _infoTableMoves = new c_2("table_moves", _columnsTableMoves, _foreignKeysTableMoves, _indicesTableMoves);
        final c_2 _existingTableMoves = c_2.a(_db, "table_moves");
        if (! _infoTableMoves.equals(_existingTableMoves)) {
          return new h_2.b(false, "table_moves(de.evlera.database.Move).\n"
                  + " Expected:\n" + _infoTableMoves + "\n"
                  + " Found:\n" + _existingTableMoves);
        }
        final HashMap<String, c_2.a> _columnsTablePie = new HashMap<String, c_2.a>(3);
        _columnsTablePie.put("pid", new c_2.a("pid", "INTEGER", true, 1, null, 1));
        _columnsTablePie.put("value", new c_2.a("value", "INTEGER", true, 0, null, 1));
        _columnsTablePie.put("label", new c_2.a("label", "TEXT", true, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTablePie = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTablePie = new HashSet<c_2.d_2>(0);
        final c_2 _infoTablePie = new c_2("table_pie", _columnsTablePie, _foreignKeysTablePie, _indicesTablePie);
        final c_2 _existingTablePie = c_2.a(_db, "table_pie");
        if (! _infoTablePie.equals(_existingTablePie)) {
          return new h_2.b(false, "table_pie(de.evlera.database.Pie).\n"
                  + " Expected:\n" + _infoTablePie + "\n"
                  + " Found:\n" + _existingTablePie);
        }
        final HashMap<String, c_2.a> _columnsTableTop = new HashMap<String, c_2.a>(9);
        _columnsTableTop.put("uid", new c_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsTableTop.put("elo", new c_2.a("elo", "INTEGER", true, 0, null, 1));
        _columnsTableTop.put("lat", new c_2.a("lat", "REAL", false, 0, null, 1));
        _columnsTableTop.put("lng", new c_2.a("lng", "REAL", false, 0, null, 1));
        _columnsTableTop.put("avg_score", new c_2.a("avg_score", "REAL", false, 0, null, 1));
        _columnsTableTop.put("avg_time", new c_2.a("avg_time", "TEXT", false, 0, null, 1));
        _columnsTableTop.put("given", new c_2.a("given", "TEXT", true, 0, null, 1));
        _columnsTableTop.put("photo", new c_2.a("photo", "TEXT", false, 0, null, 1));
        _columnsTableTop.put("motto", new c_2.a("motto", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableTop = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableTop = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableTop = new c_2("table_top", _columnsTableTop, _foreignKeysTableTop, _indicesTableTop);
        final c_2 _existingTableTop = c_2.a(_db, "table_top");
        if (! _infoTableTop.equals(_existingTableTop)) {
          return new h_2.b(false, "table_top(de.evlera.database.Top).\n"
                  + " Expected:\n" + _infoTableTop + "\n"
                  + " Found:\n" + _existingTableTop);
        }
        // Nine columns: the INTEGER column social is the key, and sid, auth, given and stamp are
        // the required ones.
        final HashMap<String, c_2.a> _columnsTableSocial = new HashMap<String, c_2.a>(9);
        _columnsTableSocial.put("social", new c_2.a("social", "INTEGER", true, 1, null, 1));
        _columnsTableSocial.put("sid", new c_2.a("sid", "TEXT", true, 0, null, 1));
        _columnsTableSocial.put("auth", new c_2.a("auth", "TEXT", true, 0, null, 1));
        _columnsTableSocial.put("given", new c_2.a("given", "TEXT", true, 0, null, 1));
        _columnsTableSocial.put("family", new c_2.a("family", "TEXT", false, 0, null, 1));
        _columnsTableSocial.put("photo", new c_2.a("photo", "TEXT", false, 0, null, 1));
        _columnsTableSocial.put("lat", new c_2.a("lat", "REAL", false, 0, null, 1));
        _columnsTableSocial.put("lng", new c_2.a("lng", "REAL", false, 0, null, 1));
        _columnsTableSocial.put("stamp", new c_2.a("stamp", "INTEGER", true, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableSocial = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableSocial = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableSocial = new c_2("table_social", _columnsTableSocial, _foreignKeysTableSocial, _indicesTableSocial);
        final c_2 _existingTableSocial = c_2.a(_db, "table_social");
        if (! _infoTableSocial.equals(_existingTableSocial)) {
          return new h_2.b(false, "table_social(de.evlera.database.User).\n"
                  + " Expected:\n" + _infoTableSocial + "\n"
                  + " Found:\n" + _existingTableSocial);
        }
        // Two columns only: word is the key and expl may be null.
        final HashMap<String, c_2.a> _columnsTableWords = new HashMap<String, c_2.a>(2);
        _columnsTableWords.put("word", new c_2.a("word", "TEXT", true, 1, null, 1));
        _columnsTableWords.put("expl", new c_2.a("expl", "TEXT", false, 0, null, 1));
        final HashSet<c_2.b> _foreignKeysTableWords = new HashSet<c_2.b>(0);
        final HashSet<c_2.d_2> _indicesTableWords = new HashSet<c_2.d_2>(0);
        final c_2 _infoTableWords = new c_2("table_words", _columnsTableWords, _foreignKeysTableWords, _indicesTableWords);
        final c_2 _existingTableWords = c_2.a(_db, "table_words");
        if (! _infoTableWords.equals(_existingTableWords)) {
          return new h_2.b(false, "table_words(de.evlera.database.Word).\n"
                  + " Expected:\n" + _infoTableWords + "\n"
                  + " Found:\n" + _existingTableWords);
        }
        // Reached only when all eleven tables compared equal; it signals success with no message.
        return new h_2.b(true, null);
      }
    }, "655a520843c0550f6210aacd41e38c0e", "c6f7a44f33d4661a957f871dbd4606cf");
    // The configuration supplies a Context and a String name; the name is not checked here and
    // goes to the helper configuration as it is.
    final Context _context = _configuration.b;
    final String _name = _configuration.c;
    // Checked before anything is built, so a missing context fails here with a clear message
    // rather than later during opening.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Bundles the context, the name and the callback with both hooks; _configuration.a.a turns
    // this bundle into the returned helper.
    final d.w.a.c_2.b _sqliteConfig = new d.w.a.c_2.b(_context, _name, _openCallback);
    return _configuration.a.a(_sqliteConfig);
  }

  /**
   * Reports the eleven tables in the same order as the check hook, with empty maps for shadow
   * tables and views.
   */
  @Override
  public f_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names repeat the ones used by the create and check hooks, so a table added to the
    // schema appears in all three places.
    return new f_2(this, _shadowTablesMap, _viewTables, "table_bar","table_chats","table_config","table_finished_games","table_games","table_longest_words","table_moves","table_pie","table_top","table_social","table_words");
  }

  /**
   * Lazily creates the shared data-access object using double-checked locking; every call after
   * the first returns the same instance.
   */
  @Override
  public AppDao getWordDao() {
    // Fast path without taking the lock once the object exists.
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the object between
        // the first check and entering synchronized; without this second check two instances could
        // be built.
        if(_wordDao == null) {
          // The implementation receives this database instance, so the one shared object stays
          // bound to it.
          _wordDao = new WordDaoImpl(this);
        }
        return _wordDao;
      }
    }
  }
}
