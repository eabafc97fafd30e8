/*
 * Gives a subclass table-level save, load and delete operations. Each operation is wrapped in a
 * Command and handed to one DatabaseExecutor shared by every instance. Subclasses supply the
 * mapping between rows and items through toContentValues and parseResult, and may override the
 * load order.
 */
package cn.ellafen.library.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.ellafen.library.database.cmd.Command;
import cn.ellafen.library.database.engine.DatabaseExecutor;
import cn.ellafen.library.listeners.DataListener;

import java.util.List;

public abstract class AbsDatabaseAPI<T> {

	protected static DatabaseExecutor mDbExecutor = DatabaseExecutor.getExecutor();
	protected String tableName;

	public AbsDatabaseAPI(String tableName) {
		this.tableName = tableName;
	}

	public void saveItem(final T item) {
		mDbExecutor.execute(new Command.NoReturnCmd() {

			@Override
			protected Void doInBackground(SQLiteDatabase database) {
				// With CONFLICT_REPLACE, a row whose unique key already exists is replaced instead
				// of the insert failing.
				database.insertWithOnConflict(tableName, null, toContentValues(item), SQLiteDatabase.CONFLICT_REPLACE);
				return null;
			}
		});
	}

	public void saveItems(List<T> dataList) {
		// Each item goes through saveItem as its own command rather than as one batch.
		for (T item : dataList) {
			saveItem(item);
		}
	}

	/**
	 * 加载数据列表
	 */
	public void loadDataListFromDatabase(DataListener<List<T>> listener) {
		Command<List<T>> command = new Command<List<T>>(listener) {

			@Override
			protected List<T> doInBackground(SQLiteDatabase database) {
				// Selects all columns with no filter. The cursor is closed right after parseResult
				// returns, so parseResult must read everything it needs first.
				Cursor cursor = database.query(tableName, null, null, null, null, null, loadDataListOrderBy());
				List<T> dataList = parseResult(cursor);
				cursor.close();
				return dataList;
			}
		};
		mDbExecutor.execute(command);
	}

	/**
	 * 加载数据列表的排序方式 example: "updated_at DESC"
	 */
	protected String loadDataListOrderBy() {
		return "";
	}

	protected abstract List<T> parseResult(Cursor cursor);

	protected abstract ContentValues toContentValues(T item);

	public void deleteWithWhereArgs(final String whereArgs) {

		mDbExecutor.execute(new Command.NoReturnCmd() {

			@Override
			protected Void doInBackground(SQLiteDatabase db) {
				// A blank whereArgs deletes every row. For table t, "id = 3" gives "delete from t
				// where id = 3".
				String sql = "delete from " + tableName + (TextUtils.isEmpty(whereArgs) ? "" : " where " + whereArgs);
				db.execSQL(sql);
				return null;
			}
		});
	}

}
