/*
 * Wraps one database operation: execute takes the shared database from DatabaseManager, passes it
 * to the subclass's doInBackground and releases it afterwards. An optional DataListener travels
 * with the command for whoever runs it to notify.
 */
package cn.ellafen.library.database.cmd;

import android.database.sqlite.SQLiteDatabase;

import cn.ellafen.library.database.engine.DatabaseManager;
import cn.ellafen.library.listeners.DataListener;

public abstract class Command<T> {
	private DataListener<T> listener;

	public DataListener<T> getDataListener() {
		return listener;
	}

	public void setDataListener(DataListener<T> listener) {
		this.listener = listener;
	}

	Command() {
	}

	public Command(DataListener<T> listener) {
		this.listener = listener;
	}

	/**
	 * releaseDatabase runs even when doInBackground throws, so the acquire and release pair up.
	 */
	public final T execute() {
		SQLiteDatabase db = DatabaseManager.getDatabase();
		try {
			return doInBackground(db);
		} finally {
			DatabaseManager.releaseDatabase();
		}

	}

	protected abstract T doInBackground(SQLiteDatabase db);

	/**
	 * Shorthand for commands without a result; as Command<Void>, doInBackground can only return
	 * null.
	 */
	public static abstract class NoReturnCmd extends Command<Void> {

	}

}
