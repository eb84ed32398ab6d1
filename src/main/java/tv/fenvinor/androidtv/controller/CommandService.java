/*
 * Runs commands inside a started service on one background HandlerThread. Callers use the static
 * methods, which park the Command in the static pendingCommands cache under a request id and send
 * an intent. onStartCommand, on the main thread, takes the command back out, wraps it in a
 * CommandTask recorded in tasksById and posts message 0 with the start id to the handler. A
 * request id already running or queued is not queued twice, and cancel requests cancel the current
 * task or queued ones; every path except a newly queued task posts message 1 with its start id.
 * Results are read once through takeResult from the static results cache.
 */
package tv.fenvinor.androidtv.controller;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.ResultReceiver;
import androidx.collection.LruCache;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tv.fenvinor.androidtv.TheApplication;
import tv.fenvinor.androidtv.util.command.LocalCommand;
import tv.fenvinor.core.Command;
import tv.fenvinor.common.CommandException;
import tv.fenvinor.common.Logger;

public class CommandService extends Service {

	private volatile Looper looper;
	private volatile CommandHandler handler;
	/**
	 * Maps request id to CommandTask; created as a synchronized map in onCreate, and added to and
	 * removed from in onStartCommand.
	 */
	Map tasksById;
	/**
	 * Checked first when a request id or owner is matched in onStartCommand, before tasksById is
	 * consulted.
	 */
	CommandTask currentTask;

	/**
	 * Builds the canonical class name, "@" and hashCode, for example "x.Rcv@42"; a null owner
	 * gives null, so requests without a receiver carry no owner.
	 */
	private static String ownerKey(Object owner) {
		return owner != null ? new StringBuilder().append(owner.getClass().getCanonicalName()).append("@").append(owner.hashCode()).toString() : null;
	}

	public static String enqueueCommand(Command command, ResultReceiver receiver) {

        // LocalCommand instances are not logged; the flag is sent along as EXTRA_LOG_ENABLED.
        boolean logEnabled = !(command instanceof LocalCommand);

        if (logEnabled) {
            Logger.trace(4, new Object[0]);
        }

		String commandRequestId = command.getId();
		String ownerKey = null;

		if (receiver != null) {
			ownerKey = ownerKey(receiver);
			commandRequestId = new StringBuilder().append(commandRequestId).append("@").append(ownerKey).toString();
		}

        if (logEnabled) {
            Logger.debug(4, "commandRequestId= ", commandRequestId);
        }

		final Intent intent = new Intent(TheApplication.getInstance(), CommandService.class);
		intent.setAction(ACTION_ADD_COMMAND);
		intent.putExtra(EXTRA_COMMAND_REQUEST_ID, commandRequestId);
		intent.putExtra(EXTRA_COMMAND_OWNER_ID, ownerKey);
		intent.putExtra(EXTRA_LOG_ENABLED, logEnabled);
		// The Command object travels through the static pendingCommands cache rather than the
		// intent, and is stored before startService so onStartCommand can remove it by the same
		// id; the cache keeps at most 512 entries.
		pendingCommands.put(commandRequestId, command);
		intent.putExtra(EXTRA_COMMAND_STATUS_RECEIVER, receiver);
		TheApplication.getInstance().startService(intent);

		return commandRequestId;
	}
	public static void cancelAllByOwner(Object owner) {

		Logger.trace(4, new Object[0]);

		// A null owner sends nothing; otherwise the key is built the same way as in enqueueCommand
		// so it matches stored owner ids.
		if (owner != null) {
			String ownerKey = ownerKey(owner);
			Logger.debug(4, "cancel ownerId = ", ownerKey);
			final Intent intent = new Intent(TheApplication.getInstance(), CommandService.class);
			intent.setAction(ACTION_CANCEL_ALL_COMMANDS_BY_OWNER);
			intent.putExtra(EXTRA_COMMAND_OWNER_ID, ownerKey);
			TheApplication.getInstance().startService(intent);
		}
	}

	public static void cancelCommand(String commandRequestId) {
		// Null or empty ids are dropped with a warning and no intent is sent.
		if (TextUtils.isEmpty(commandRequestId)) {
			Logger.warn(4, "ignore cancel bad id");
			return;
		}

		Logger.debug(4, "cancel commandRequestId= ", commandRequestId);
		final Intent intent = new Intent(TheApplication.getInstance(), CommandService.class);
		intent.setAction(ACTION_CANCEL_COMMAND);
		intent.putExtra(EXTRA_COMMAND_REQUEST_ID, commandRequestId);
		TheApplication.getInstance().startService(intent);
	}

	public static Object takeResult(String commandRequestId) throws CommandException {
		if (TextUtils.isEmpty(commandRequestId)) {
			throw new CommandException().withMessage("failed to obtain command result - bad id");
		}
		// Removal means each result can be taken only once; a stored emptyMarker comes back as
		// null, and an id with no entry also returns null.
		Object result = (Object) results.remove(commandRequestId);
		return emptyMarker.equals(result) ? null : result;		
	}

	@Override
	public void onCreate() {
		super.onCreate();		
		// Tasks live only as long as this service instance; the handler processes messages on its
		// own background thread.
		tasksById = Collections.synchronizedMap(new HashMap());
		HandlerThread thread = new HandlerThread(getClass().getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);
		thread.setPriority(3);
		thread.start();		
		looper = thread.getLooper();
		handler = new CommandHandler(this, looper);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent does nothing.
		if (intent == null) {			
		}
		else {
			boolean isLog = intent.getBooleanExtra(EXTRA_LOG_ENABLED, false);
			if (isLog) {
				Logger.trace(4, new Object[0]);
			}
			if (ACTION_ADD_COMMAND.equals(intent.getAction())) {
				String ownerKey = intent.getStringExtra(EXTRA_COMMAND_OWNER_ID);			
				String requestId = intent.getStringExtra(EXTRA_COMMAND_REQUEST_ID);
				Command command = (Command)pendingCommands.remove(requestId);				
				ResultReceiver receiver = (ResultReceiver) intent.getParcelableExtra(EXTRA_COMMAND_STATUS_RECEIVER);
				// Recomputed from the command itself; if the cache had already dropped the entry,
				// command is null and logging stays on.
				isLog = !(command instanceof LocalCommand);		
				if (isLog) {
					Logger.trace(4, new Object[0]);					
					Logger.debug(4, "add command reqid=" ,requestId, " ownerid=", ownerKey);
				}
				
				// A request id that equals the running task or is already in tasksById is not
				// queued again.
				CommandTask task = currentTask;
				if (task != null && TextUtils.equals(requestId, task.requestId)) {
					
				}
				else {
					if (isLog) {
						Logger.debug(4, "not current");
					}
					task = (CommandTask)tasksById.get(requestId);
				}

				if (task == null) {
					if (isLog) {
						Logger.debug(4, "add new");
					}
					// 0 - process command message
					Message message = handler.obtainMessage(0);					
					// Message 0 carries the start id, the request id and the log flag; the task is
					// put into tasksById before the message is sent, so it is there when the
					// message is handled.
					message.arg1 = startId;
					message.obj = requestId;
					message.arg2 = isLog?1:0;
					task = new CommandTask(this, startId, ownerKey, requestId, command, receiver);
					tasksById.put(requestId, task);
					handler.sendMessage(message);
				}
				else {
					if (isLog) {
						Logger.debug(4, "already executing");
					}
					// The duplicate intent only asks the handler to stop for its start id.
					requestStop(startId);
				}
			}
			else if (ACTION_CANCEL_COMMAND.equals(intent.getAction())) {
				String requestId = intent.getStringExtra(EXTRA_COMMAND_REQUEST_ID);
				Logger.debug(4, "startid=",startId, " commandrequstid=", requestId); 
				CommandTask task = currentTask;
				// The running task is cancelled in place; a queued one is also removed from
				// tasksById.
				if (task != null && TextUtils.equals(requestId, task.requestId)) {
				}
				else {
					Logger.debug(4, "not current");
					task = (CommandTask)tasksById.remove(requestId);
				}

				if (task != null) {
					Logger.debug(4, "found! cancel");
					task.cancel();					
				}
				// Sent whether or not a task was found, so this start id still reaches the
				// handler.
				requestStop(startId);				
			}
			else if (ACTION_CANCEL_ALL_COMMANDS_BY_OWNER.equals(intent.getAction())) {
				String ownerKey = intent.getStringExtra(EXTRA_COMMAND_OWNER_ID);
				Logger.debug(4, "startid=",startId, " ownerId=", ownerKey); 
				ArrayList arrayList = new ArrayList();
				// Iterates a copy so tasks can be removed from tasksById inside the loop.
				arrayList.addAll(tasksById.values());

				for (Iterator iterator = arrayList.iterator(); iterator.hasNext();) {
					CommandTask task = (CommandTask)iterator.next();
					if (TextUtils.equals(ownerKey, task.ownerId)) {
						Logger.debug(4, "cancel pending", task.requestId);
						tasksById.remove(task.requestId);
						task.cancel();						
					}
				}

				// The running task is checked on its own as well and cancelled without being
				// removed from tasksById.
				CommandTask task = currentTask;	
				if (task != null && TextUtils.equals(ownerKey, task.ownerId)) {
					Logger.debug(4, "cancel current", task.requestId);
					task.cancel();					
			    }
				requestStop(startId);
			}			
		}		
		return START_NOT_STICKY;
	}

	/**
	 * Posts message 1 with the start id; going through the same handler, it is handled after
	 * messages already queued.
	 */
	private void requestStop(int startId) {
		// 1 - request stop message
		Message message = handler.obtainMessage(1);
		message.arg1 = startId;
		handler.sendMessage(message);
	}

	@Override
	public void onDestroy() {		
		// Ends the background thread's loop; messages still queued are not handled afterwards.
		looper.quit();
	}

	@Override
	public IBinder onBind(Intent intent) {		
		// Binding is not supported; the service is used only through startService.
		return null;
	}

	/**
	 * Static so takeResult can read it without a service instance; holds at most 512 results.
	 */
	static LruCache results = new LruCache(512);
	private static LruCache pendingCommands = new LruCache(512);
	/**
	 * A result equal to this marker is returned as null by takeResult.
	 */
	static final Object emptyMarker = new Object();

	private static final String ACTION_ADD_COMMAND = "action.ADD_COMMAND";
	private static final String ACTION_CANCEL_ALL_COMMANDS_BY_OWNER = "action.CANCEL_ALL_COMMANDS_BY_OWNER";
	private static final String ACTION_CANCEL_COMMAND = "action.CANCEL_COMMAND";
	final static String EXTRA_COMMAND_STATUS_RECEIVER = "extra.COMMAND_STATUS_RECEIVER";
	final static String EXTRA_COMMAND_OWNER_ID = "extra.COMMAND_OWNER_ID";
	final static String EXTRA_COMMAND_REQUEST_ID = "extra.COMMAND_REQUEST_ID";
	final static String EXTRA_LOG_ENABLED = "extra.EXTRA_LOG_ENABLED";
}
