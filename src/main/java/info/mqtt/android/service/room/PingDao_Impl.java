/*
 * Reads and writes PingEntity rows through a RoomDatabase. Each row holds a timestamp, client id,
 * server URI, success flag and message. Queries that return LiveData are registered with the
 * database's invalidation tracker, so they re-run and emit a fresh list whenever the PingEntity
 * table changes. Writes go through DBUtil.performBlocking with the read-only flag false and the
 * transaction flag true. Three statement adapters are built once in the constructor and reused by
 * insert, delete and update; each binds entity fields to numbered placeholders in the order its
 * SQL lists them.
 */
package info.mqtt.android.service.room;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;

import kotlin.jvm.JvmName;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import androidx.sqlite.SQLiteStatement;

import info.mqtt.android.service.room.entity.PingEntity;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

public final class PingDao_Impl implements PingDao {
   /**
    * Runs every statement in this class, and its invalidation tracker drives both LiveData
    * queries.
    */
   @NotNull
   public final RoomDatabase __db;
   /**
    * Uses INSERT OR REPLACE, so inserting a row whose timestamp collides on a unique key replaces
    * the existing row rather than failing.
    */
   @NotNull
   public final EntityInsertAdapter<PingEntity> __insertAdapterOfPingEntity;
   /**
    * Matches rows on timestamp alone, so every other field of the passed entity is ignored when
    * deleting.
    */
   @NotNull
   public final EntityDeleteOrUpdateAdapter<PingEntity> __deleteAdapterOfPingEntity;
   @NotNull
   public final EntityDeleteOrUpdateAdapter<PingEntity> __updateAdapterOfPingEntity;
   @NotNull
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   @Override
   @NotNull
   public LiveData<List<PingEntity>> observeSuccessful(boolean success) {
      final String _sql = "SELECT * FROM PingEntity WHERE success = ? ORDER BY timestamp ASC";
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"PingEntity"}, false, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         SQLiteStatement _stmt = connection.prepare(_sql);

         List _returnValue;
         try {
            int _argIndex = 1;
            // The flag is stored as an integer, so true is bound as 1 and false as 0.
            long _argValue = (long)(success ? 1 : 0);
            _stmt.bindLong(_argIndex, _argValue);
            // Columns are looked up by name once per run; a missing column throws instead of
            // reading the wrong index.
            int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientId");
            int _columnIndexOfServerUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverURI");
            int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
            int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
            List _result = new ArrayList();

            // step() returns false after the last row, so a table with no matching rows yields an
            // empty list, never null.
            while(_stmt.step()) {
               long _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
               String _tmpClientId;
               if (_stmt.isNull(_columnIndexOfClientId)) {
                  _tmpClientId = null;
               } else {
                  _tmpClientId = _stmt.getText(_columnIndexOfClientId);
               }

               String _tmpServerUri;
               if (_stmt.isNull(_columnIndexOfServerUri)) {
                  _tmpServerUri = null;
               } else {
                  _tmpServerUri = _stmt.getText(_columnIndexOfServerUri);
               }

               // Any stored value that is nonzero after the cast to int is read as true; 1 reads
               // as true and 0 as false.
               boolean _tmpSuccess = (int)_stmt.getLong(_columnIndexOfSuccess) != 0;
               String _tmpMessage;
               if (_stmt.isNull(_columnIndexOfMessage)) {
                  _tmpMessage = null;
               } else {
                  _tmpMessage = _stmt.getText(_columnIndexOfMessage);
               }

               PingEntity _item = new PingEntity(_tmpTimestamp, _tmpClientId, _tmpServerUri, _tmpSuccess, _tmpMessage);
               _result.add(_item);
            }

            _returnValue = _result;
         } finally {
            _stmt.close();
         }

         return _returnValue;
      });
   }

   @Override
   public int deleteBySuccess(boolean success) {
      final String _sql = "DELETE FROM PingEntity WHERE success = ?";
      return (Integer)DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         SQLiteStatement _stmt = connection.prepare(_sql);

         int _returnValue;
         try {
            int _argIndex = 1;
            long _argValue = (long)(success ? 1 : 0);
            _stmt.bindLong(_argIndex, _argValue);
            _stmt.step();
            // Reads the connection's changed-row count right after the single step, so it reflects
            // only this DELETE.
            _returnValue = SQLiteConnectionUtil.getTotalChangedRows(connection);
         } finally {
            _stmt.close();
         }

         return _returnValue;
      });
   }

   @Override
   public void delete(@NotNull PingEntity pingEntity) {
      Intrinsics.checkNotNullParameter(pingEntity, "pingEntity");
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         this.__deleteAdapterOfPingEntity.handle(connection, pingEntity);
         return Unit.INSTANCE;
      });
   }

   @Override
   public void deleteAt(int index) {
      final String _sql = "DELETE FROM PingEntity WHERE timeStamp IN (SELECT timeStamp FROM PingEntity ORDER BY timeStamp DESC LIMIT 1 OFFSET ?)";
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         SQLiteStatement _stmt = connection.prepare(_sql);

         try {
            int _argIndex = 1;
            long _argValue = (long)index;
            _stmt.bindLong(_argIndex, _argValue);
            _stmt.step();
         } finally {
            _stmt.close();
         }

         return Unit.INSTANCE;
      });
   }

   @Override
   public void update(@NotNull PingEntity... pingEntities) {
      Intrinsics.checkNotNullParameter(pingEntities, "pingEntities");
      DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         this.__updateAdapterOfPingEntity.handleMultiple(connection, pingEntities);
         return Unit.INSTANCE;
      });
   }

   @Override
   public long insert(@NotNull PingEntity pingEntity) {
      Intrinsics.checkNotNullParameter(pingEntity, "pingEntity");
      return (Long)DBUtil.performBlocking(this.__db, false, true, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         return this.__insertAdapterOfPingEntity.insertAndReturnId(connection, pingEntity);
      });
   }

   @Override
   @NotNull
   public LiveData<List<PingEntity>> getAll() {
      return this.get_privateGetAll();
   }

   /**
    * The JvmName keeps the JVM-visible name _privateGetAll, distinct from the interface's getAll,
    * which simply delegates here.
    */
   @JvmName(
      name = "_privateGetAll"
   )
   public final LiveData<List<PingEntity>> get_privateGetAll() {
      // Same row mapping as observeSuccessful but with no filter, so every row is emitted, oldest
      // first.
      final String _sql = "SELECT * FROM PingEntity ORDER BY timestamp ASC";
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"PingEntity"}, false, (connection) -> {
         Intrinsics.checkNotNullParameter(connection, "_connection");
         SQLiteStatement _stmt = connection.prepare(_sql);

         List _returnValue;
         try {
            int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            int _columnIndexOfClientId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientId");
            int _columnIndexOfServerUri = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "serverURI");
            int _columnIndexOfSuccess = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "success");
            int _columnIndexOfMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "message");
            List _result = new ArrayList();

            while(_stmt.step()) {
               long _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
               String _tmpClientId;
               if (_stmt.isNull(_columnIndexOfClientId)) {
                  _tmpClientId = null;
               } else {
                  _tmpClientId = _stmt.getText(_columnIndexOfClientId);
               }

               String _tmpServerUri;
               if (_stmt.isNull(_columnIndexOfServerUri)) {
                  _tmpServerUri = null;
               } else {
                  _tmpServerUri = _stmt.getText(_columnIndexOfServerUri);
               }

               boolean _tmpSuccess = (int)_stmt.getLong(_columnIndexOfSuccess) != 0;
               String _tmpMessage;
               if (_stmt.isNull(_columnIndexOfMessage)) {
                  _tmpMessage = null;
               } else {
                  _tmpMessage = _stmt.getText(_columnIndexOfMessage);
               }

               PingEntity _item = new PingEntity(_tmpTimestamp, _tmpClientId, _tmpServerUri, _tmpSuccess, _tmpMessage);
               _result.add(_item);
            }

            _returnValue = _result;
         } finally {
            _stmt.close();
         }

         return _returnValue;
      });
   }

   /**
    * The adapters are built after __db is stored; each bind method must fill its placeholders in
    * the same order as its createQuery SQL.
    */
   public PingDao_Impl(@NotNull RoomDatabase __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.__db = __db;
      this.__insertAdapterOfPingEntity = new EntityInsertAdapter<PingEntity>() {
         @Override
         @NotNull
         public String createQuery() {
            return "INSERT OR REPLACE INTO `PingEntity` (`timestamp`,`clientId`,`serverURI`,`success`,`message`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(@NotNull SQLiteStatement statement, @NotNull PingEntity entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            // Positions 1 to 5 follow the column list in the INSERT; nullable text fields are
            // bound as SQL NULL rather than as text.
            statement.bindLong(1, entity.getTimestamp());
            String value = entity.getClientId();
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, value);
            }

            value = entity.getServerURI();
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, value);
            }

            // Stored as 1 or 0, matching how the queries above read it back.
            statement.bindLong(4, (long)(entity.getSuccess() ? 1 : 0));
            value = entity.getMessage();
            if (value == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, value);
            }

         }
      };
      this.__deleteAdapterOfPingEntity = new EntityDeleteOrUpdateAdapter<PingEntity>() {
         @Override
         @NotNull
         public String createQuery() {
            return "DELETE FROM `PingEntity` WHERE `timestamp` = ?";
         }

         @Override
         public void bind(@NotNull SQLiteStatement statement, @NotNull PingEntity entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.bindLong(1, entity.getTimestamp());
         }
      };
      this.__updateAdapterOfPingEntity = new EntityDeleteOrUpdateAdapter<PingEntity>() {
         @Override
         @NotNull
         public String createQuery() {
            // The sixth placeholder selects the row to change, and the SET list rewrites all five
            // columns; OR ABORT stops the statement on a constraint conflict.
            return "UPDATE OR ABORT `PingEntity` SET `timestamp` = ?,`clientId` = ?,`serverURI` = ?,`success` = ?,`message` = ? WHERE `timestamp` = ?";
         }

         @Override
         public void bind(@NotNull SQLiteStatement statement, @NotNull PingEntity entity) {
            Intrinsics.checkNotNullParameter(statement, "statement");
            Intrinsics.checkNotNullParameter(entity, "entity");
            statement.bindLong(1, entity.getTimestamp());
            String value = entity.getClientId();
            if (value == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, value);
            }

            value = entity.getServerURI();
            if (value == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, value);
            }

            statement.bindLong(4, (long)(entity.getSuccess() ? 1 : 0));
            value = entity.getMessage();
            if (value == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, value);
            }

            // The same timestamp fills both the SET and WHERE positions, so an update always
            // targets the row with that timestamp and cannot move a row to a new timestamp.
            statement.bindLong(6, entity.getTimestamp());
         }
      };
   }

   public static final class Companion {
      @NotNull
      public final List<KClass<?>> getSerializers() {
         return CollectionsKt.emptyList();
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
