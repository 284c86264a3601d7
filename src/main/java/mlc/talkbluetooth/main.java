/*
 * Runs a two-way voice link between two phones over a Bluetooth serial connection, with its screen
 * built in code. Android lifecycle callbacks reach the underscore-prefixed static subs as named
 * events raised through processBA, and the link state lives in static fields so it outlives each
 * activity instance. A device picked from discovery or from a stored channel is connected through
 * serial1; on success AsyncStreams wraps the socket, Playing drains received packets from listvoz
 * into the AudioTracker on one thread, and Recording sends microphone data on another. The UI
 * thread steers both loops through the volatile flags vozon, pause, walkie and walkiehablando.
 */
package mlc.talkbluetooth;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import com.stevel05.audiotrack.AudioTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import stevel05.audiorecord.AudioRecording;

/**
 * Activity whose static fields hold the Bluetooth link, the audio objects and the saved screen
 * texts for the whole process. The instance fields hold the views, the two worker threads and the
 * module references of one screen, and the static subs reach them through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static subs read every view through
	 * it, so they expect a visible instance, and WaitForLayout and ResumeMessage stop when it is
	 * null or has changed.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by every onCreate and set by WaitForLayout once the layout has a width, so
	 * afterFirstLayout runs at most once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until afterFirstLayout has raised activity_create for the first time in the process.
	 * onCreate builds processBA only while it holds, and activity_create receives it as firsttime
	 * so it sets up the process-level objects once.
	 */
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals run its body once per process, although afterFirstLayout calls
     * it for every new instance.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built in the first onCreate and reused by later instances;
	 * every event and hook raised by this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object tied to the layout and built only in afterFirstLayout. onResume
     * uses its null value to tell an instance that is still being created from one coming back
     * from pause.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one, and onDestroy drops the
     * reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to whether activity_keypress and activity_keyup subs exist; null means the
     * lookup has not been done yet, so it happens on the first key event only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Phone.PhoneWakeState _pws = null;
public static AsyncStreams _astreams = null;
/**
 * Volatile because Playing and Recording poll it from their own threads, and both loops run only
 * while it is true. serial1_connected sets it before starting them, and disconnect or a failed
 * connection clears it.
 */
public static volatile boolean _vozon = false;
public static AudioTracker _at = null;
public static AudioRecording _ar = null;
public static RandomAccessFile _ra = null;
/**
 * Queue of received byte[] packets. AStreams_NewData appends at the end and Playing removes from
 * index 0, so packets play in arrival order; disconnect empties it, and Playing drops it whole
 * when more than ten remain.
 */
public static anywheresoftware.b4a.objects.collections.List _listvoz = null;
/**
 * Minimum AudioTrack buffer in bytes for the 8000 Hz, mono, 16-bit format set in activity_create.
 * Playing writes each packet in chunks of this size, and buffersizear is copied from it.
 */
public static int _buffersizeat = 0;
public static int _buffersizear = 0;
public static int _samplerate = 0;
public static int _channelconfig = 0;
public static int _audioformat = 0;
public static int _audiosource = 0;
public static int _channelconfigar = 0;
public static int _audioformatar = 0;
/**
 * Screen texts copied from the views by activity_pause and put back by the next activity_create,
 * so a recreated screen shows the same status and button labels.
 */
public static String _status = "";
public static String _btconectartext = "";
public static String _btwalkietext = "";
public static String _btwalkiehablartext = "";
/**
 * Volatile because Recording reads it on its own thread. While true, AStreams_NewData drops
 * incoming packets and Recording reads nothing from the microphone; disconnect resets it to false.
 */
public static volatile boolean _pause = false;
/**
 * True between a started discovery and its end or cancel; activity_create reads it to redraw
 * btsearch in its searching state.
 */
public static boolean _search = false;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * In walkie mode Recording sends only while walkiehablando is true, and AStreams_NewData keeps
 * received packets only while walkiehablando is false, so a side either sends or plays at a time.
 */
public static volatile boolean _walkie = false;
public static volatile boolean _walkiehablando = false;
public static String _settingsline = "";
public static String _idiomasplit = "";
public static int _idioma = 0;
/**
 * Devices the user can pick from, filled by admin_devicefound or replaced by one stored channel.
 * Each entry's Id equals its index, which btmas and btmenos rely on to step through the list.
 */
public static anywheresoftware.b4a.objects.collections.List _listcon = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _admin = null;
public static anywheresoftware.b4a.objects.Serial _serial1 = null;
/**
 * Device last connected or selected. activity_pause copies the label's tag into it and
 * activity_create shows its name again; its Id is -1 before any selection.
 */
public static main._nameandmac _connecteddevice = null;
/**
 * When true, activity_resume calls setearphone(true), and closing the screen or exiting through
 * btsalir calls setearphone(false).
 */
public static boolean _altavoz = false;
/**
 * Stored as 0 or 1 in setting slots 1 and 2. With siemprevisible at 1, timer1 runs and
 * discoverability is requested again whenever it lapses; with alarmavisible at 1, each renewal by
 * timer1_tick plays alarma.mp3 first.
 */
public static int _siemprevisible = 0;
public static int _alarmavisible = 0;
/**
 * Ticks every 10000 ms once enabled. Only the siemprevisible option enables it, and timer1_tick
 * renews discoverability while no link is open.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldevice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btconectar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btvisible = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmas = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btmenos = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btpause = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsearch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btwalkie = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btwalkiehablar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsettings = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btcanales = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btsalir = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btaltavoz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btpolitica = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _timefont = null;
/**
 * Worker threads that serial1_connected starts on Playing and Recording by name; disconnect
 * interrupts both.
 */
public anywheresoftware.b4a.agraham.threading.Threading _player = null;
public anywheresoftware.b4a.agraham.threading.Threading _record = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.phone.Phone _p = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Banner height in pixels taken from modad; the scroll view starts at this y and is shorter by the
 * same amount.
 */
public static int _altopublicidad = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imvisible = null;
public mlc.talkbluetooth.modcam _modcam = null;
public mlc.talkbluetooth.modad _modad = null;

/**
 * Reports whether an instance is between onCreate or onResume and onPause, by testing mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    return main.mostCurrent != null;}
 /**
  * Runs the process-global setup of this class, modcam and modad in that order, once per process.
  * A checked exception from any of them is rethrown unchecked, so it propagates out of
  * afterFirstLayout.
  */
 public static void initializeProcessGlobals() {
     if (processGlobalsRun == false) {
         processGlobalsRun = true;
         try {
             main._process_globals();
             modcam._process_globals();
             modad._process_globals();
         } catch (Exception e) {
             throw new RuntimeException(e);
         }
     }
 }

 /**
  * Forwards only the first permission of the request as activity_permissionresult, with whether it
  * was granted. Empty arrays, which Android delivers when a request is interrupted, are reported
  * as an empty name and false.
  */
 @Override
 public void onRequestPermissionsResult(int requestCode,
     String permissions[], int[] grantResults) {
     Object[] o;
     if (permissions.length > 0)
         o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
     else
         o = new Object[] {"", false};
     processBA.raiseEventFromDifferentThread(null,null,0, "activity_permissionresult", true, o);
 }

/**
 * Each new instance becomes mostCurrent, installs an empty BALayout and waits for it to be
 * measured before the create event is raised, because activity_create sizes its views from the
 * activity width and height.
 */
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
        // The first instance in the process builds processBA on the application context and
        // registers this class's subs; the device density is stored once for dip conversion.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "mlc.talkbluetooth", "mlc.talkbluetooth.main");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (main).");
                p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so the title is removed
		// here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        mostCurrent = this;
        // Drops the previous instance's activityBA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout wait is posted here only when startFromActivity returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then runs afterFirstLayout for
	 * mostCurrent. It stops without action if that already happened or no instance is current, so
	 * a stale post from an earlier instance does nothing.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout parameters before afterFirstLayout adds the
			// views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's activityBA and activity wrapper, runs the process and instance
	 * globals, raises activity_create and then activity_resume. Nothing is done when a newer
	 * instance has already become mostCurrent.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA is tied to this instance and layout and chained to processBA, which keeps
		// only a weak reference to it.
		activityBA = new BA(this, layout, processBA, "mlc.talkbluetooth", "mlc.talkbluetooth.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new screen.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "mlc.talkbluetooth.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals create timer1, admin, serial1 and the audio objects,
        // globals creates the view wrappers, and activity_create initializes and lays out both, so
        // a different order leaves activity_create working on null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// mostCurrent can change while activity_create runs, so only an instance that is still
		// current marks the process unpaused and raises the first resume.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through a method looked up by reflection; any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
             try {
                 android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
             } catch (Exception e) {
                 e.printStackTrace();
             }
        }
    }
	/**
	 * Collects menu items for onCreateOptionsMenu to turn into real entries; the list is created
	 * on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only if an activity_actionbarhomeclick sub exists, lets
	 * an oncreateoptionsmenu hook take over, and otherwise adds one entry per collected item. With
	 * no items it returns false, so Android shows no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The listener raises the item's event name in lower case with _click appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	/**
	 * The action bar home button raises activity_actionbarhomeclick; every other item goes to the
	 * superclass, since collected items carry their own listeners.
	 */
	@Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
        
}
/**
 * Gives a hook the chance to change the menu and keeps the menu shown by returning true.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
     super.onStart();
     processBA.runHook("onstart", this, null);
 }
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}

/**
 * Focus changes are raised only when an activity_windowfocuschanged sub exists.
 */
@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
/**
 * Click listener for one collected menu item; the item's title is passed as the event sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
 /**
  * Class handed to Threading.Start in serial1_connected, where Playing and Recording are looked up
  * by name.
  */
 public static Class<?> getObject() {
		return main.class;
	}
 /**
  * Raises activity_keypress for one key. A true or missing result consumes the key, a false result
  * for Back finishes the activity, and a false result for any other key is passed to the system.
  */
 private class HandleKeyDelayed implements Runnable {
	 int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
        return false;
		
	}
	 
 }
/**
 * A hook may consume the key first. When an activity_keypress sub exists, Back on API 18 and later
 * is handled in a later handler message and reported as consumed at once; other keys are raised
 * directly and fall back to the superclass only if the sub returns false.
 */
@Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	 if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		 return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
		if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			HandleKeyDelayed hk = new HandleKeyDelayed();
			hk.kc = keyCode;
			BA.handler.post(hk);
			return true;
		}
		else {
			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			if (res)
				return true;
		}
	}
	return super.onKeyDown(keyCode, event);
}
/**
 * Same order as onKeyDown for key releases, without the deferred Back case.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
		
	return super.onKeyUp(keyCode, event);
}
/**
 * Stores the new intent so later getIntent calls return it rather than the one that started the
 * activity.
 */
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
 /**
  * Does nothing before afterFirstLayout has built _activity. Otherwise it raises activity_pause
  * with isFinishing as UserClosed, clears mostCurrent so static subs and pending posts stop
  * touching this screen, and keeps the instance in previousOne only when it is not finishing.
  */
 @Override 
 public void onPause() {
	 super.onPause();
     if (_activity == null)
         return;
    anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
 }

 /**
  * Forgets the paused instance so a later onCreate does not try to finish it.
  */
 @Override
 public void onDestroy() {
     super.onDestroy();
	 previousOne = null;
     processBA.runHook("ondestroy", this, null);
 }
 /**
  * Makes this instance current again. While activityBA is still null afterFirstLayout raises the
  * resume itself, so only a returning instance posts a ResumeMessage.
  */
 @Override 
 public void onResume() {
	 super.onResume();
     mostCurrent = this;
    anywheresoftware.b4a.Msgbox.isDismissing = false;
     if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
     	ResumeMessage rm = new ResumeMessage(mostCurrent);
     	BA.handler.post(rm);
     }
     processBA.runHook("onresume", this, null);
 }
/**
 * Raises activity_resume one handler message later, and only if the instance it was made for is
 * still mostCurrent; the weak reference keeps it from holding on to a finished activity.
 */
private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		if (mostCurrent == null || mostCurrent != activity.get())
			return;
		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
	}
}
/**
 * Passes the result to processBA and then to the onactivityresult hook with the request and result
 * codes.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
/**
 * Raises the globals event, which reaches _globals and creates this instance's view wrappers.
 */
private static void initializeGlobals() {
	processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * One selectable device: display name, MAC address and Id, the device's index in listcon. Records
 * are stored as label tags and list items and cast back by the click handlers.
 */
public static class _nameandmac{
public boolean IsInitialized;
public String Name;
public String Mac;
public int Id;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
Id = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Builds the screen for each new instance. On the first run in the process it also initializes the
 * timer, the Bluetooth objects, the lists and the saved texts; every run then adds the banner and
 * a scroll view of seven rows, redraws the controls from the static link flags, and prepares the
 * audio objects and worker threads.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _content = null;
int _top = 0;
anywheresoftware.b4a.objects.PanelWrapper _panel = null;
int _i = 0;
anywheresoftware.b4a.objects.SeekBarWrapper _bar = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
if (_firsttime) { 
// 10000 ms interval; the timer stays disabled until siemprevisible turns it on.
_timer1.Initialize(processBA,"timer1",(long) (10000));
// modcam._settingscam runs before the first modcam._traducir call in this sub.
mostCurrent._modcam._settingscam /*String*/ (mostCurrent.activityBA);
_admin.Initialize(processBA,"admin");
_serial1.Initialize("serial1");
_listvoz.Initialize();
_status = mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (11));
// keep the CPU running while the screen is off
_pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
_btconectartext = mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13));
// The walkie labels are fixed text, not taken from modcam._traducir.
_btwalkietext = "Walkie Off";
_btwalkiehablartext = mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (14));
_mp.Initialize();
_listcon.Initialize();
// Id -1 marks that no device has been selected yet.
_connecteddevice.Name = "";
_connecteddevice.Mac = "";
_connecteddevice.Id = (int) (-1);
// altavoz starts true for the first screen of a process, overriding the false set in
// _process_globals.
_altavoz = anywheresoftware.b4a.keywords.Common.True;
_mp.Initialize();
 };
// The value from modad is used below both as the banner height and as the offset of the scroll
// view.
_altopublicidad = mostCurrent._modad._activar_publicidad /*int*/ (mostCurrent.activityBA);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// Uses the IAB banner only on landscape screens bigger than 6 and smaller than 9 inches; every other
// screen gets a smart banner.
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()>6 && anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<9 && anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_IAB_BANNER);
 }else {
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_SMART_BANNER);
 };
// Banner at the top left, full width, altopublicidad pixels high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_altopublicidad);
mostCurrent._adview1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adview1.LoadAd();
// The inner panel starts 50 dip high and is grown to the running _top after each row, so it
// scrolls once the rows are taller than the screen.
mostCurrent._scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scv.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The scroll view fills the activity below the banner: y is altopublicidad and the height is the
// activity height minus altopublicidad.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),_altopublicidad,mostCurrent._activity.getWidth(),(int) (mostCurrent._activity.getHeight()-_altopublicidad));
// Running y of the next row, starting 2 dip from the top; each row adds its height plus a 2 dip
// gap. With row heights 60, 80, 60, 60, 60, 60 and 60 dip it ends at 2 + 62 + 82 + 5 × 62 = 456
// dip, the final panel height.
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_panel = mostCurrent._scv.getPanel();
_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (120)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77))});
// build the seven rows of the scroll view
{
final int step86 = 1;
final int limit86 = (int) (7);
_i = (int) (1) ;
// Rows 1 to 7. switchObjectToInt returns the position of the first condition equal to True, so
// case k builds row k + 1.
for (;_i <= limit86 ;_i += step86 ) {
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content.Initialize(mostCurrent.activityBA,"");
// Keeps the inner panel as wide as the scroll view before each row is sized against it.
_panel.setWidth(mostCurrent._scv.getWidth());
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_i==1,_i==2,_i==3,_i==4,_i==5,_i==6,_i==7)) {
case 0: {
// status label
_panel.AddView((android.view.View)(_content.getObject()),(int) (0),_top,mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// Row 1 holds the status label, inset 2 dip on each side, so its width is the row width minus 4
// dip.
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lblstatus.Initialize(mostCurrent.activityBA,"");
_content.AddView((android.view.View)(mostCurrent._lblstatus.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) (_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._lblstatus.setTextSize((float) (40));
mostCurrent._lblstatus.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// The font is loaded from the assets into timefont, which the button rows below reuse.
mostCurrent._timefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digi.ttf")));
mostCurrent._lblstatus.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_status));
// getHeight returns the height given in AddView, so _top moves by the row height plus the 2 dip
// gap.
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
case 1: {
// device label with previous / next buttons
_panel.AddView((android.view.View)(_content.getObject()),(int) (0),_top,mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lbldevice.Initialize(mostCurrent.activityBA,"lbldevice");
_content.AddView((android.view.View)(mostCurrent._lbldevice.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) (_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._lbldevice.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._lbldevice.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (255)));
mostCurrent._lbldevice.setTextSize((float) (35));
mostCurrent._lbldevice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._timefont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("digi.ttf")));
mostCurrent._lbldevice.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
// The label's tag holds the selected device record; btmas, btmenos, connectdevice, addchannel and
// activity_pause read the selection from it. A failure here is only logged.
try {
mostCurrent._lbldevice.setText(BA.ObjectToCharSequence(_connecteddevice.Name));
mostCurrent._lbldevice.setTag((Object)(_connecteddevice));
 } 
       catch (Exception e86) {
			processBA.setLastException(e86);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// btmenos and btmas are 50 dip squares 10 dip from the top of the 80 dip row: btmenos 2 dip from
// the left edge, btmas at row width minus 52 dip, which leaves 2 dip to the right edge.
mostCurrent._btmas.Initialize(mostCurrent.activityBA,"BtMas");
mostCurrent._btmenos.Initialize(mostCurrent.activityBA,"BtMenos");
_content.AddView((android.view.View)(mostCurrent._btmas.getObject()),(int) (_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_content.AddView((android.view.View)(mostCurrent._btmenos.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._btmas.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._btmenos.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
mostCurrent._btmas.setText(BA.ObjectToCharSequence("+"));
mostCurrent._btmenos.setText(BA.ObjectToCharSequence("-"));
mostCurrent._btmas.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btmenos.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btmas.setTextSize((float) (55));
mostCurrent._btmenos.setTextSize((float) (55));
mostCurrent._btmas.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
mostCurrent._btmenos.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
case 2: {
// connect and visibility buttons
_panel.AddView((android.view.View)(_content.getObject()),(int) (0),_top,mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btconectar.Initialize(mostCurrent.activityBA,"BtConectar");
// Left half of the row: (w − 6 dip) − (w − 6 dip)/2, which leaves 2 dip at both edges and 2 dip
// between the two buttons. For a 360 dip row each button is 177 dip wide.
_content.AddView((android.view.View)(mostCurrent._btconectar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) ((_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))-(_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(_btconectartext));
mostCurrent._btconectar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btconectar.setTextSize((float) (28));
mostCurrent._btconectar.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
mostCurrent._btvisible.Initialize(mostCurrent.activityBA,"BtVisible");
// The right button copies the left one's width and sits 2 dip from the right edge: x = w − width −
// 2 dip.
_content.AddView((android.view.View)(mostCurrent._btvisible.getObject()),(int) (_content.getWidth()-mostCurrent._btconectar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),mostCurrent._btconectar.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btvisible.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (25))));
mostCurrent._btvisible.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btvisible.setTextSize((float) (28));
mostCurrent._btvisible.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
mostCurrent._imvisible.Initialize(mostCurrent.activityBA,"");
// A 10 dip square image in the top left corner of btvisible.
_content.AddView((android.view.View)(mostCurrent._imvisible.getObject()),(int) (_content.getWidth()-mostCurrent._btconectar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._imvisible.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
case 3: {
// pause and search buttons
_panel.AddView((android.view.View)(_content.getObject()),(int) (0),_top,mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btpause.Initialize(mostCurrent.activityBA,"BtPause");
// Same half-width split as the row above: btpause on the left, btsearch on the right.
_content.AddView((android.view.View)(mostCurrent._btpause.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) ((_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))-(_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btpause.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btpause.setTextSize((float) (28));
mostCurrent._btpause.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
mostCurrent._btsearch.Initialize(mostCurrent.activityBA,"BtSearch");
_content.AddView((android.view.View)(mostCurrent._btsearch.getObject()),(int) (_content.getWidth()-mostCurrent._btpause.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),mostCurrent._btpause.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btsearch.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btsearch.setTextSize((float) (28));
mostCurrent._btsearch.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
case 4: {
// walkie buttons
_panel.AddView((android.view.View)(_content.getObject()),(int) (0),_top,mostCurrent._scv.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btwalkie.Initialize(mostCurrent.activityBA,"BtWalkie");
// Same split again: btwalkie on the left and btwalkiehablar on the right.
_content.AddView((android.view.View)(mostCurrent._btwalkie.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) ((_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))-(_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence(_btwalkietext));
mostCurrent._btwalkie.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btwalkie.setTextSize((float) (28));
mostCurrent._btwalkie.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
mostCurrent._btwalkiehablar.Initialize(mostCurrent.activityBA,"BtWalkieHablar");
_content.AddView((android.view.View)(mostCurrent._btwalkiehablar.getObject()),(int) (_content.getWidth()-mostCurrent._btwalkie.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (0),mostCurrent._btwalkie.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(_btwalkiehablartext));
mostCurrent._btwalkiehablar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btwalkiehablar.setTextSize((float) (28));
mostCurrent._btwalkiehablar.setTypeface((android.graphics.Typeface)(mostCurrent._timefont.getObject()));
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
case 5: {
// volume bar
_panel.AddView((android.view.View)(_content.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_top,(int) (mostCurrent._scv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// This row is inset 2 dip on both sides and holds a seek bar with 10 dip side margins.
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
_bar = new anywheresoftware.b4a.objects.SeekBarWrapper();
_bar.Initialize(mostCurrent.activityBA,"Bar");
_content.AddView((android.view.View)(_bar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (_content.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_bar.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
// Centres the bar vertically: top = 60/2 − 32/2 = 14 dip, the same value passed to AddView.
_bar.setTop((int) (_content.getHeight()/(double)2-_bar.getHeight()/(double)2));
// The bar ranges from 0 to the music stream's maximum and starts at its current volume; moves
// raise Bar_ValueChanged.
_bar.setMax(anywheresoftware.b4a.phone.Phone.GetMaxVolume(android.media.AudioManager.STREAM_MUSIC));
_bar.setValue(anywheresoftware.b4a.phone.Phone.GetVolume(android.media.AudioManager.STREAM_MUSIC));
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
case 6: {
// image buttons
_panel.AddView((android.view.View)(_content.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_top,(int) (mostCurrent._scv.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_content.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (77)));
mostCurrent._btpolitica.Initialize(mostCurrent.activityBA,"BtPolitica");
// Five 40 dip image buttons 10 dip from the top. btpolitica is centred at w/2 − 20 dip and the
// others are placed from its left edge: btcanales 55 dip to the right, btsalir 50 dip beyond
// btcanales, btsettings 50 dip to the left, btaltavoz 50 dip beyond btsettings. In a 356 dip row
// the left edges are 58, 108, 158, 213 and 263 dip. Each position reads an earlier button's left
// edge, so the adds must stay in this order.
_content.AddView((android.view.View)(mostCurrent._btpolitica.getObject()),(int) ((_content.getWidth()/(double)2)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// Each image button's background comes from modcam._statelistdrawabler with the named asset.
mostCurrent._btpolitica.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"politica.png").getObject());
mostCurrent._btcanales.Initialize(mostCurrent.activityBA,"BtCanales");
_content.AddView((android.view.View)(mostCurrent._btcanales.getObject()),(int) (mostCurrent._btpolitica.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btcanales.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"canales.png").getObject());
mostCurrent._btsalir.Initialize(mostCurrent.activityBA,"BtSalir");
_content.AddView((android.view.View)(mostCurrent._btsalir.getObject()),(int) (mostCurrent._btcanales.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btsalir.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"salir.png").getObject());
mostCurrent._btsettings.Initialize(mostCurrent.activityBA,"BtSettings");
_content.AddView((android.view.View)(mostCurrent._btsettings.getObject()),(int) (mostCurrent._btpolitica.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._btsettings.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"Settings.png").getObject());
mostCurrent._btaltavoz.Initialize(mostCurrent.activityBA,"BtAltavoz");
_content.AddView((android.view.View)(mostCurrent._btaltavoz.getObject()),(int) (mostCurrent._btsettings.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The image is chosen by the same rule as in btaltavoz_click, so the icon matches altavoz after
// recreation.
if (_altavoz==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btaltavoz.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"altavozno.png").getObject());
 }else {
mostCurrent._btaltavoz.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"altavozsi.png").getObject());
 };
_top = (int) (_content.getHeight()+_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 break; }
default:
 break;
}
;
// Grows the inner panel after every row so its height equals the bottom of the last row plus the
// gap.
_panel.setHeight(_top);
 }
};
// restore the UI state depending on whether a connection is open
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// With an open link the connected layout is restored: updateui(false) disables stepping,
// visibility and search and enables btpause, then the btpause, btwalkie and btwalkiehablar labels
// follow pause, walkie and walkiehablando.
_updateui(anywheresoftware.b4a.keywords.Common.False);
if (_pause) { 
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (17))));
 }else {
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (18))));
 };
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
if (_walkie) { 
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie On"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_walkiehablando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (14))));
 }else {
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (20))));
 };
 }else {
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie Off"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence("Off"));
 };
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
 }else {
// Without a link the idle layout is restored, with btconectar green and the walkie buttons shown
// off.
_updateui(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (18))));
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie Off"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence("Off"));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
// A discovery still running keeps only btsearch enabled, so it can cancel the search, with
// btconectar and btpause disabled.
if (_search) { 
_updateui(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btpause.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (21))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
 }else {
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
 };
// 8000 Hz, 16-bit PCM, mono for both playback and recording: 8000 × 2 = 16000 bytes per second, so
// for example a 640-byte buffer holds 40 ms of audio.
_samplerate = (int) (8000);
_audioformat = android.media.AudioFormat.ENCODING_PCM_16BIT;
_channelconfig = android.media.AudioFormat.CHANNEL_OUT_MONO;
_channelconfigar = android.media.AudioFormat.CHANNEL_IN_MONO;
_audioformatar = android.media.AudioFormat.ENCODING_PCM_16BIT;
_audiosource = android.media.MediaRecorder.AudioSource.MIC;
// Recording reads and sends chunks of the same size that Playing writes.
_buffersizeat = _at.GetMinBuffersize(_samplerate,_channelconfig,_audioformat);
_buffersizear = _buffersizeat;
// The track and recorder are static, so only a screen that finds the track uninitialized creates
// them; later screens reuse them.
if (_at.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
_at.Initialize(processBA,android.media.AudioManager.STREAM_MUSIC,_samplerate,_channelconfig,_audioformat,_buffersizeat,android.media.AudioTrack.MODE_STREAM);
_ar.Initialize(processBA,_audiosource,_samplerate,_channelconfigar,_audioformatar,_buffersizear);
 };
// A negative track state is reported in a message box; the screen is still built.
if (_at.GetState()<0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Failed to initialize AudioTrack","Initialize Failed",mostCurrent.activityBA);
 };
// The threads are only prepared here; serial1_connected starts them on Playing and Recording.
mostCurrent._record.Initialise(processBA,"Rec");
mostCurrent._player.Initialise(processBA,"Play");
return "";
}
/**
 * When the user closes the screen the link is torn down and, if altavoz is true,
 * setearphone(false) runs. In every case the selected device and the label texts are copied into
 * static fields for the next activity_create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_disconnect();
if (_altavoz==anywheresoftware.b4a.keywords.Common.True) { 
_setearphone(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// An empty label means nothing is selected, so the previous connecteddevice is kept.
if (mostCurrent._lbldevice.getText().length()>0) { 
_connecteddevice = (main._nameandmac)(mostCurrent._lbldevice.getTag());
 };
_btconectartext = mostCurrent._btconectar.getText();
_btwalkietext = mostCurrent._btwalkie.getText();
_btwalkiehablartext = mostCurrent._btwalkiehablar.getText();
_status = mostCurrent._lblstatus.getText();
return "";
}
/**
 * Calls setearphone(true) when altavoz is true. Without a link, visibility and search stay
 * disabled until the adapter is on: a disabled adapter is asked to turn on, with a toast for the
 * outcome, and an enabled one is handled as if it had just switched on.
 */
public static String  _activity_resume() throws Exception{
if (_altavoz==anywheresoftware.b4a.keywords.Common.True) { 
_setearphone(anywheresoftware.b4a.keywords.Common.True);};
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_admin.IsEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
// ask the user to turn Bluetooth on
if (_admin.Enable()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (16)),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (15)),anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// Reuses the state-change handler so the buttons and siemprevisible are handled as after a real
// change.
_admin_statechanged(_admin.STATE_ON,0);
 };
 };
return "";
}
/**
 * Saves the selected device as a name,mac line in Talk_Bluetooth/Channels.txt on external storage,
 * only when that storage is readable and writable. A line with the same MAC and name leaves the
 * file untouched, a line with the same MAC but another name is rewritten with the new name, and
 * otherwise the device is appended. With lines [Alpha,M1], device Beta,M1 gives [Beta,M1] and
 * device Gamma,M2 gives [Alpha,M1, Gamma,M2].
 */
public static String  _addchannel() throws Exception{
main._nameandmac _s = null;
anywheresoftware.b4a.objects.collections.List _l = null;
boolean _existe = false;
boolean _cambiado = false;
String[] _values = null;
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
if (mostCurrent._lbldevice.getText().length()>0) { 
_s = (main._nameandmac)(mostCurrent._lbldevice.getTag());
_l = new anywheresoftware.b4a.objects.collections.List();
_existe = anywheresoftware.b4a.keywords.Common.False;
_cambiado = anywheresoftware.b4a.keywords.Common.False;
// Without the file, _l stays a new uninitialized list and is initialized below before the first
// line is added.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/Channels.txt")) { 
_l = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/Channels.txt");
if (_l.IsInitialized()) { 
// each line is "name,mac"
{
final int step12 = 1;
final int limit12 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i += step12 ) {
// values[0] is the stored name and values[1] the MAC.
_values = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_l.Get(_i)));
// Devices match by MAC; the name then decides between already stored and renamed.
if ((_s.Mac).equals(_values[(int) (1)])) { 
if ((_s.Name).equals(_values[(int) (0)])) { 
_existe = anywheresoftware.b4a.keywords.Common.True;
 }else {
// same device under a new name: rename the stored channel
_l.Set(_i,(Object)(_s.Name+","+_s.Mac));
_cambiado = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
;
 };
 };
 };
// The file is written only when a line was renamed or the device was missing; a renamed device is
// not appended again.
if (_existe==anywheresoftware.b4a.keywords.Common.False || _cambiado==anywheresoftware.b4a.keywords.Common.True) { 
if (_existe==anywheresoftware.b4a.keywords.Common.False && _cambiado==anywheresoftware.b4a.keywords.Common.False) { 
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_l.Initialize();};
_l.Add((Object)(_s.Name+","+_s.Mac));
 };
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/Channels.txt",_l);
 };
 };
return "";
}
/**
 * Adds one found device to listcon. An empty name is replaced by the MAC, and Id is the list size
 * before the add, so the third device found gets Id 2. The first device found also becomes the
 * selection shown in the label.
 */
public static String  _admin_devicefound(String _name,String _mac) throws Exception{
main._nameandmac _s = null;
_s = new main._nameandmac();
if (_name.length()>0) { 
_s.Name = _name;}
else {
_s.Name = _mac;};
_s.Mac = _mac;
// Id is the position in listcon, and BtMas, BtMenos and LblDevice use it as an index into that list.
if (_listcon.getSize()==0) { 
// the first device found is selected
mostCurrent._lbldevice.setText(BA.ObjectToCharSequence(_s.Name));
_s.Id = (int) (0);
mostCurrent._lbldevice.setTag((Object)(_s));
 }else {
_s.Id = _listcon.getSize();
 };
_listcon.Add((Object)(_s));
// The progress text is modcam._traducir(26) with ~ replaced by the number of devices found so far.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (26)).replace("~",BA.NumberToString(_listcon.getSize())));
return "";
}
/**
 * Closes the discovery progress, returns to the idle layout and ends the search state. btmas and
 * btmenos are then enabled only when more than one device was found, since with one or none there
 * is nothing to step to.
 */
public static String  _admin_discoveryfinished() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_updateui(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_search = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13))));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
if (_listcon.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (27)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btmas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btmenos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btmas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btmenos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 }else if(_listcon.getSize()>1) { 
mostCurrent._btmas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btmenos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btmas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btmenos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_listcon.getSize()<2) { 
mostCurrent._btmas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btmenos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btmas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btmenos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 };
return "";
}
/**
 * btvisible and btsearch follow the adapter: enabled and yellow only in STATE_ON, grey otherwise.
 * With siemprevisible at 1 and the adapter not discoverable, discoverability is requested and
 * timer1 started to keep renewing it.
 */
public static String  _admin_statechanged(int _newstate,int _oldstate) throws Exception{
mostCurrent._btvisible.setEnabled(_admin.STATE_ON==_newstate);
mostCurrent._btsearch.setEnabled(mostCurrent._btvisible.getEnabled());
if (mostCurrent._btvisible.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btvisible.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
 }else {
mostCurrent._btvisible.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
if (_siemprevisible==1) { 
// not discoverable
if (_visibilidad()==android.bluetooth.BluetoothAdapter.SCAN_MODE_CONNECTABLE || _visibilidad()==android.bluetooth.BluetoothAdapter.SCAN_MODE_NONE) { 
_btvisible_click();
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
 };
 };
return "";
}
/**
 * Tears the link down first, then shows the last exception and closes the streams again.
 */
public static String  _astreams_error() throws Exception{
_disconnect();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("AStreams_Error: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.False);
_astreams.Close();
return "";
}
/**
 * Queues each received packet for Playing unless pause is set; in walkie mode a packet arriving
 * while walkiehablando is true is dropped as well. A failure is shown as a toast.
 */
public static String  _astreams_newdata(byte[] _buffer) throws Exception{
if (_pause==anywheresoftware.b4a.keywords.Common.False) { 
try {
if (_walkie==anywheresoftware.b4a.keywords.Common.False) { 
_listvoz.Add((Object)(_buffer));
 }else {
// in walkie mode incoming voice is dropped while talking
if (_walkiehablando==anywheresoftware.b4a.keywords.Common.False) { 
_listvoz.Add((Object)(_buffer));
 };
 };
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * The stream ended: the same reset as an error, with a toast.
 */
public static String  _astreams_terminated() throws Exception{
_disconnect();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("AStreams_Terminated: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Sets the music stream to the bar's value, read through the Sender wrapper, without showing the
 * system volume panel; failures are shown as a toast.
 */
public static String  _bar_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.SeekBarWrapper _s = null;
try {
_s = new anywheresoftware.b4a.objects.SeekBarWrapper();
_s.setObject((android.widget.SeekBar)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The same music stream the AudioTrack is created on.
anywheresoftware.b4a.phone.Phone.SetVolume(android.media.AudioManager.STREAM_MUSIC,_s.getValue(),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e79) {
			processBA.setLastException(e79);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Toggles altavoz, swaps btaltavoz's image and calls setearphone with the new value: false selects
 * the normal audio mode, true the in-call mode.
 */
public static String  _btaltavoz_click() throws Exception{
if (_altavoz==anywheresoftware.b4a.keywords.Common.True) { 
_altavoz = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btaltavoz.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"altavozsi.png").getObject());
_setearphone(anywheresoftware.b4a.keywords.Common.False);
 }else {
_altavoz = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btaltavoz.setBackground(mostCurrent._modcam._statelistdrawabler(mostCurrent.activityBA,"altavozno.png").getObject());
_setearphone(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Lets the user pick a stored line from Channels.txt and connects to it at once. The chosen line
 * replaces listcon with a single record of Id 0, so btmas and btmenos have nothing to move to.
 * Storage that is not readable and writable, a missing or empty file, or no chosen index leave
 * everything unchanged; errors are logged.
 */
public static String  _btcanales_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _index = 0;
String[] _values = null;
main._nameandmac _s = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.False || anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/Channels.txt")) { 
_l = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/Channels.txt");
if (_l.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _l.getSize()>0) { 
_index = anywheresoftware.b4a.keywords.Common.InputList(_l,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (23)),(int) (-1),mostCurrent.activityBA);
if (_index>-1) { 
_values = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_l.Get(_index)));
mostCurrent._lbldevice.setText(BA.ObjectToCharSequence(_values[(int) (0)]));
_s = new main._nameandmac();
_s.Name = _values[(int) (0)];
_s.Mac = _values[(int) (1)];
_s.Id = (int) (0);
mostCurrent._lbldevice.setTag((Object)(_s));
_listcon.Clear();
_listcon.Add((Object)(_s));
_btconectar_click();
 };
 };
 };
 } 
       catch (Exception e70) {
			processBA.setLastException(e70);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Toggles the link. Without one, and with at least one device listed, it sets vozon and starts
 * connecting; the result arrives in serial1_connected. With no devices a message box is shown.
 * With a link open it disconnects and restores the idle texts.
 */
public static String  _btconectar_click() throws Exception{
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (_listcon.getSize()>0) { 
_vozon = anywheresoftware.b4a.keywords.Common.True;
_connectdevice();
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (10))));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (10))));
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (23)),mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (5)),mostCurrent.activityBA);
 };
 }else {
_disconnect();
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13))));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (11))));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
 };
return "";
}
/**
 * Moves the selection to the next device in listcon, only while no link is open and something is
 * selected; the tag's Id is the current index. With three devices the Id goes 0, 1, 2 and then
 * stays at 2.
 */
public static String  _btmas_click() throws Exception{
main._nameandmac _s1 = null;
main._nameandmac _s2 = null;
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._lbldevice.getText().length()>0) { 
_s2 = (main._nameandmac)(mostCurrent._lbldevice.getTag());
if (_s2.Id<_listcon.getSize()-1) { 
_s1 = (main._nameandmac)(_listcon.Get(_s2.Id+1));
mostCurrent._lbldevice.setText(BA.ObjectToCharSequence(_s1.Name));
mostCurrent._lbldevice.setTag((Object)(_s1));
 };
 };
 };
return "";
}
/**
 * Moves the selection to the previous device in the same way; at Id 0 it stays.
 */
public static String  _btmenos_click() throws Exception{
main._nameandmac _s1 = null;
main._nameandmac _s2 = null;
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._lbldevice.getText().length()>0) { 
_s2 = (main._nameandmac)(mostCurrent._lbldevice.getTag());
if (_s2.Id>0) { 
_s1 = (main._nameandmac)(_listcon.Get(_s2.Id-1));
mostCurrent._lbldevice.setText(BA.ObjectToCharSequence(_s1.Name));
mostCurrent._lbldevice.setTag((Object)(_s1));
 };
 };
 };
return "";
}
/**
 * Toggles pause, which AStreams_NewData and Recording read, and swaps btpause's text and colour.
 */
public static String  _btpause_click() throws Exception{
if (_pause==anywheresoftware.b4a.keywords.Common.True) { 
_pause = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (18))));
 }else {
_pause = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (17))));
 };
return "";
}
/**
 * Opens a web page in the browser through an intent; a failure to start it is only logged.
 */
public static String  _btpolitica_click() throws Exception{
try {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("https://privacy.example/talk")));
 } 
       catch (Exception e101) {
			processBA.setLastException(e101);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Asks for confirmation; only the positive answer disconnects an open link, calls
 * setearphone(false) when altavoz is true and exits the process.
 */
public static String  _btsalir_click() throws Exception{
int _result;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (0)),"",mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (1)),mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (2)),mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (3)),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (_astreams.IsInitialized()) { 
_disconnect();};
if (_altavoz==anywheresoftware.b4a.keywords.Common.True) { 
_setearphone(anywheresoftware.b4a.keywords.Common.False);};
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Starts or cancels Bluetooth discovery. Starting clears listcon so Ids restart at 0, disables
 * btconectar, btpause and btvisible and shows a progress dialog until admin_discoveryfinished.
 * Cancelling restores the idle layout only if CancelDiscovery succeeds; otherwise search stays
 * true.
 */
public static String  _btsearch_click() throws Exception{
if (_search==anywheresoftware.b4a.keywords.Common.False) { 
_search = anywheresoftware.b4a.keywords.Common.True;
_updateui(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (21))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btpause.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_listcon.Clear();
if (_admin.StartDiscovery()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (28)),anywheresoftware.b4a.keywords.Common.True);
// The search did not start, so the controls go back as a cancelled search leaves them.
_search = anywheresoftware.b4a.keywords.Common.False;
_updateui(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (21)));
 };
 }else {
if (_admin.CancelDiscovery()==anywheresoftware.b4a.keywords.Common.True) { 
_search = anywheresoftware.b4a.keywords.Common.False;
_updateui(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_search = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13))));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
 };
 };
return "";
}
/**
 * Offers two choices. The first lists the languages: the chosen index is stored in setting slot 0
 * and in idioma, modcam._comprobaridioma runs, and the visible texts are fetched again. The second
 * edits siemprevisible and alarmavisible as two checkboxes, stored in slots 1 and 2.
 */
public static String  _btsettings_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
int _index = 0;
String[] _idiomas = null;
anywheresoftware.b4a.objects.collections.List _lidiomas = null;
int _seleccion = 0;
boolean _autovisible = false;
boolean _alarma = false;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (9))));
_l.Add((Object)(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (29))));
_index = anywheresoftware.b4a.keywords.Common.InputList(_l,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (6)),(int) (-1),mostCurrent.activityBA);
if (_index>-1) { 
if (_index==0) { 
// language selection
_idiomas = anywheresoftware.b4a.keywords.Common.Regex.Split(",","English, Espa\u00f1ol, Deutsch, Fran\u00e7aise, Italiano, Portugu\u00eas, \u0440\u0443\u0441\u0441\u043a\u0438\u0439, \u65e5\u672c\u8a9e, \ud55c\uad6d\uc5b4, Nederlands");
// The names are split on commas and trimmed, so their order gives the index stored as the setting;
// the current idioma is preselected.
_lidiomas = new anywheresoftware.b4a.objects.collections.List();
_lidiomas.Initialize();
{
final int step37 = 1;
final int limit37 = (int) (_idiomas.length-1);
_i = (int) (0) ;
for (;_i <= limit37 ;_i += step37 ) {
_lidiomas.Add((Object)(_idiomas[_i].trim()));
 }
};
_seleccion = anywheresoftware.b4a.keywords.Common.InputList(_lidiomas,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (9)),_idioma,mostCurrent.activityBA);
if (_seleccion>-1) { 
// Setting slot 0 holds the chosen index as text.
mostCurrent._modcam._modificarsetting(mostCurrent.activityBA,(int) (0),BA.NumberToString(_seleccion));
_idioma = _seleccion;
mostCurrent._modcam._comprobaridioma(mostCurrent.activityBA);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (11))));
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13))));
mostCurrent._btvisible.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (25))));
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (18))));
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
if (_walkie) { 
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie On"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_walkiehablando==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (14))));
 }else {
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (20))));
 };
 }else {
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie Off"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence("Off"));
 };
 };
// Returns after the language branch so the second dialog is not shown as well.
if (true) return "";
 };
// visibility options: always visible, alarm when visibility is renewed
_autovisible = _siemprevisible==1;
// The map keeps its entries in the order they were put, so position 0 in the loop below is
// siemprevisible and position 1 alarmavisible.
_alarma = _alarmavisible==1;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (30))),(Object)(_autovisible));
_m.Put((Object)(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (31))),(Object)(_alarma));
anywheresoftware.b4a.keywords.Common.InputMap(_m,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (29)),mostCurrent.activityBA);
{
final int step60 = 1;
final int limit60 = (int) (_m.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit60 ;_i += step60 ) {
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_i==0,_i==1)) {
case 0: {
// Turning siemprevisible on requests discoverability and starts timer1 only if the timer is not
// already running.
if (BA.ObjectToBoolean(_m.GetValueAt(_i))) { 
_siemprevisible = (int) (1);
if (_timer1.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_btvisible_click();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_siemprevisible = (int) (0);
// Turning it off stops the timer, so discoverability is no longer renewed.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._modcam._modificarsetting(mostCurrent.activityBA,(int) (1),BA.NumberToString(_siemprevisible));
 break; }
case 1: {
if (BA.ObjectToBoolean(_m.GetValueAt(_i))) { 
_alarmavisible = (int) (1);
 }else {
_alarmavisible = (int) (0);
 };
mostCurrent._modcam._modificarsetting(mostCurrent.activityBA,(int) (2),BA.NumberToString(_alarmavisible));
 break; }
default:
 break;
}
 }
};
 };
return "";
}
/**
 * Asks the system to make this device discoverable for 300 seconds, then listens for an incoming
 * connection, which ends in serial1_connected like an outgoing one.
 */
public static String  _btvisible_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.bluetooth.adapter.action.REQUEST_DISCOVERABLE","");
_i.PutExtra("android.bluetooth.adapter.extra.DISCOVERABLE_DURATION",(Object)(300));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_i.getObject()));
_serial1.Listen(processBA);
return "";
}
/**
 * Toggles walkie mode. Turning it on enables btwalkiehablar in its idle state; turning it off
 * disables it and clears walkiehablando, so Recording goes back to sending whenever the link is
 * open and not paused.
 */
public static String  _btwalkie_click() throws Exception{
if (_walkie==anywheresoftware.b4a.keywords.Common.False) { 
_walkie = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie On"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (14))));
 }else {
_walkie = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie Off"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence("Off"));
_walkiehablando = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Toggles walkiehablando: while it is true Recording sends and AStreams_NewData drops incoming
 * packets; while false the reverse holds.
 */
public static String  _btwalkiehablar_click() throws Exception{
if (_walkiehablando==anywheresoftware.b4a.keywords.Common.False) { 
_walkiehablando = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (20))));
 }else {
_walkiehablando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (14))));
 };
return "";
}
/**
 * Connects to the device in the label's tag, storing it as connecteddevice and showing its name
 * and MAC in a progress dialog that serial1_connected hides. Nothing happens when listcon is
 * empty.
 */
public static String  _connectdevice() throws Exception{
main._nameandmac _s = null;
if (_listcon.getSize()>0) { 
if (mostCurrent._lbldevice.getText().length()>0) { 
_s = (main._nameandmac)(mostCurrent._lbldevice.getTag());
_connecteddevice = (main._nameandmac)(mostCurrent._lbldevice.getTag());
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (10))+": "+_s.Name+" ("+_s.Mac+")");
// The connection runs in the background; its outcome is raised as serial1_Connected.
_serial1.Connect(processBA,_s.Mac);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (23)),mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (5)),mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Clearing vozon ends the Playing and Recording loops; the threads are then interrupted and the
 * audio objects stopped. Any error is only logged; one in closing or listening again does not
 * stop the rest of the reset.
 */
public static String  _disconnect() throws Exception{
try {
// Pause is reset so the next link starts unpaused.
_pause = anywheresoftware.b4a.keywords.Common.False;
_updateui(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (18))));
try {
_astreams.Close();
_serial1.Disconnect();
// listen again for incoming connections
_serial1.Listen(processBA);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
// Cleared after the streams are closed; Playing and Recording leave their loops on their next
// check.
_vozon = anywheresoftware.b4a.keywords.Common.False;
// Packets still queued from the old link are dropped so they do not play on the next one.
_listvoz.Clear();
if (mostCurrent._record.IsInitialized()) { 
mostCurrent._record.Interrupt();
_ar.Stop();
 };
if (mostCurrent._player.IsInitialized()) { 
mostCurrent._player.Interrupt();
_at.Stop();
 };
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13))));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (11))));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
// walkie itself is kept; only walkiehablando is cleared and btwalkiehablar disabled.
_walkiehablando = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence("Off"));
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Creates this instance's view wrappers and worker threads; it runs through the globals event
 * before activity_create initializes and adds them.
 */
public static String  _globals() throws Exception{
mostCurrent._lbldevice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btconectar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btvisible = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btmas = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btmenos = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btpause = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btwalkie = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btwalkiehablar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btsettings = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btcanales = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btsalir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btaltavoz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btpolitica = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._timefont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._player = new anywheresoftware.b4a.agraham.threading.Threading();
mostCurrent._record = new anywheresoftware.b4a.agraham.threading.Threading();
mostCurrent._scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone();
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_altopublicidad = (int) (0);
mostCurrent._imvisible = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * Opens a list of all found devices and connects to the chosen one at once, only while no link is
 * open.
 */
public static String  _lbldevice_click() throws Exception{
int _index = 0;
main._nameandmac _s = null;
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (_listcon.getSize()>0) { 
_index = anywheresoftware.b4a.keywords.Common.InputList(_listcon,mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (23)),(int) (-1),mostCurrent.activityBA);
if (_index>-1) { 
_s = (main._nameandmac)(_listcon.Get(_index));
mostCurrent._lbldevice.setText(BA.ObjectToCharSequence(_s.Name));
mostCurrent._lbldevice.setTag((Object)(_s));
_btconectar_click();
 };
 };
 };
return "";
}
/**
 * Player thread loop: while vozon is true it takes the oldest queued packet and writes it to the
 * AudioTracker in buffer-size chunks followed by the shorter rest. When more than ten packets are
 * still queued after taking one, the whole queue is dropped to cut the delay.
 */
public static String  _playing() throws Exception{
long _buffersize = 0;
long _lastchunkstart = 0;
long _chunkstart = 0;
byte[] _chunk = null;
byte[] _rest = null;
int _offset = 0;
// player thread: plays the received voice packets
while (_vozon==anywheresoftware.b4a.keywords.Common.True) {
try {
if (_listvoz.getSize()>0) { 
// The packet is wrapped in a RandomAccessFile over the byte array so it can be read at any offset.
_ra.Initialize3((byte[])(_listvoz.Get((int) (0))),anywheresoftware.b4a.keywords.Common.False);
_listvoz.RemoveAt((int) (0));
// With 12 packets queued, one is taken and 11 remain, so the queue is cleared and the taken packet
// is not played either.
if (_listvoz.getSize()>10) { 
// too much voice queued: drop it to catch up
_listvoz.Clear();
anywheresoftware.b4a.keywords.Common.Log("10");
 }else {
_buffersize = _buffersizeat;
_lastchunkstart = (long) (_ra.getSize()-_buffersizeat);
_offset = (int) (0);
_chunkstart = 0;
// Walks the packet one AudioTrack buffer at a time while a full chunk still fits; e.g. a 2000-byte
// packet with a 640-byte buffer gives lastchunkstart = 1360, so chunks start at 0, 640 and 1280, and the
// loop stops at 1920. The negative-step branch never runs here because the step is a positive
// buffer size.
while (((_buffersize>0 && _chunkstart<=_lastchunkstart) || (_buffersize<0 && _chunkstart>=_lastchunkstart))) {
_chunk = new byte[_buffersizeat];
;
if (_chunk.length>0) { 
_ra.ReadBytes(_chunk,(int) (0),_buffersizeat,_offset);
// Play is issued before and after writing the first chunk of a packet; a packet shorter than one
// buffer skips this loop, so it gets no Play call.
if (_chunkstart==0) { 
_at.Play();};
_at.WriteByte(_chunk,(int) (0),_buffersizeat);
_offset = (int) (_chunk.length+_offset);
if (_chunkstart==0) { 
_at.Play();};
 }else {
anywheresoftware.b4a.keywords.Common.Log("Dat.Length: "+BA.NumberToString(_chunk.length));
 };
_chunkstart = _chunkstart+_buffersize;
 }
;
// play the remaining bytes of the packet
_rest = new byte[(int) (_ra.getSize()-_offset)];
;
// After the loop offset equals the bytes already written, so the rest is size minus offset: 80
// bytes for the 2000-byte example. A packet shorter than the buffer, say 500 bytes with 640, gives
// lastchunkstart = −140, so no chunk is written and all 500 bytes go here.
_ra.ReadBytes(_rest,(int) (0),(int) (_ra.getSize()-_offset),_offset);
_at.WriteByte(_rest,(int) (0),(int) (_ra.getSize()-_offset));
 };
 };
 } 
       catch (Exception e160) {
			// An error is logged and the loop carries on with the next packet.
			processBA.setLastException(e160);
anywheresoftware.b4a.keywords.Common.Log("Playing: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
 }
;
return "";
}
/**
 * Creates the static objects and resets the static flags; initializeProcessGlobals runs it once
 * per process, before the first activity_create initializes them.
 */
public static String  _process_globals() throws Exception{
_pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_astreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_vozon = anywheresoftware.b4a.keywords.Common.False;
_at = new com.stevel05.audiotrack.AudioTracker();
_ar = new stevel05.audiorecord.AudioRecording();
_ra = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_listvoz = new anywheresoftware.b4a.objects.collections.List();
_buffersizeat = 0;
_buffersizear = 0;
_samplerate = 0;
_channelconfig = 0;
_audioformat = 0;
_audiosource = 0;
_channelconfigar = 0;
_audioformatar = 0;
_status = "";
_btconectartext = "";
_btwalkietext = "";
_btwalkiehablartext = "";
_pause = anywheresoftware.b4a.keywords.Common.False;
_search = anywheresoftware.b4a.keywords.Common.False;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_walkie = anywheresoftware.b4a.keywords.Common.False;
_walkiehablando = anywheresoftware.b4a.keywords.Common.False;
_settingsline = "";
_idiomasplit = "";
_idioma = (int) (0);
_listcon = new anywheresoftware.b4a.objects.collections.List();
_admin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_serial1 = new anywheresoftware.b4a.objects.Serial();
_connecteddevice = new main._nameandmac();
_altavoz = false;
_siemprevisible = (int) (0);
_alarmavisible = (int) (0);
_timer1 = new anywheresoftware.b4a.objects.Timer();
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Recorder thread loop, run while vozon is true: each pass reads buffersizear bytes from the
 * microphone and writes them to AsyncStreams when the link is open and pause is false, and in
 * walkie mode only while walkiehablando is true.
 */
public static String  _recording() throws Exception{
byte[] _buffer = null;
// recorder thread: sends microphone data to the connected device
while (_vozon==anywheresoftware.b4a.keywords.Common.True) {
if (_pause==anywheresoftware.b4a.keywords.Common.False) { 
if (_walkie==anywheresoftware.b4a.keywords.Common.False) { 
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// The chunk read from offset 0 is written unchanged as one AsyncStreams packet.
_buffer = _ar.ReadBytes((int) (0),_buffersizear);
_astreams.Write(_buffer);
 };
 }else {
if (_walkiehablando==anywheresoftware.b4a.keywords.Common.True && _astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_buffer = _ar.ReadBytes((int) (0),_buffersizear);
_astreams.Write(_buffer);
 };
 };
 };
 }
;
return "";
}
/**
 * Result of an outgoing or incoming connection. On success the channel is saved, the connected
 * layout is shown, AsyncStreams is created over the socket streams, and the player thread, the
 * recorder and the recorder thread are started. vozon is set before the threads start, since both
 * loops end at once while it is false. On failure the idle texts return and vozon is cleared.
 */
public static String  _serial1_connected(boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_success) { 
_addchannel();
_updateui(anywheresoftware.b4a.keywords.Common.False);
_vozon = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btsearch.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (19))));
mostCurrent._btsearch.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btpause.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btpause.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (18))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (12)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btconectar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (22))));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (12))));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// The streams are wrapped only once; the AStreams prefix routes NewData, Error and Terminated to
// the subs above.
_astreams.Initialize(processBA,_serial1.getInputStream(),_serial1.getOutputStream(),"AStreams");
 };
// The track plays at its own maximum volume; the level heard follows the music stream volume set
// by the seek bar.
_at.SetStereoVolume(_at.GetMaxVolume(),_at.GetMaxVolume());
if (mostCurrent._player.getRunning()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._player.Start(getObject(),"Playing",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
// The recorder starts capturing before the thread that reads it is started.
_ar.StartRecording();
if (mostCurrent._record.getRunning()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._record.Start(getObject(),"Recording",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 };
if (_walkie==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie On"));
mostCurrent._btwalkiehablar.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btwalkiehablar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._btwalkiehablar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (14))));
 }else {
mostCurrent._btwalkie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
mostCurrent._btwalkie.setText(BA.ObjectToCharSequence("Walkie Off"));
 };
 }else {
mostCurrent._btconectar.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (13))));
mostCurrent._btconectar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (224),(int) (21)));
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(mostCurrent._modcam._traducir /*String*/ (mostCurrent.activityBA,(int) (11))));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (254),(int) (127),(int) (1)));
_vozon = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Switches the phone's audio mode through the system audio service; true selects the in-call mode
 * and false the normal one.
 */
public static String  _setearphone(boolean _status) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The reflection target becomes the context, then the audio service it returns, on which setMode
// is called with the chosen mode as an int.
_r.Target = (Object)(_r.GetContext(processBA));
_r.Target = _r.RunMethod2("getSystemService","audio","java.lang.String");
_r.RunMethod2("setMode",BA.NumberToString(_status ? android.media.AudioManager.MODE_IN_CALL : android.media.AudioManager.MODE_NORMAL),"java.lang.int");
return "";
}
/**
 * Every 10 seconds, while no link is open, the adapter is on, the device is not discoverable and
 * btvisible is enabled, it plays alarma.mp3 if alarmavisible is 1 and requests discoverability
 * again.
 */
public static String  _timer1_tick() throws Exception{
if (_astreams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (_admin.IsEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
if (_visibilidad()==android.bluetooth.BluetoothAdapter.SCAN_MODE_NONE || _visibilidad()==android.bluetooth.BluetoothAdapter.SCAN_MODE_CONNECTABLE) { 
if (mostCurrent._btvisible.getEnabled()) { 
if (_alarmavisible==1) { 
// The sound is loaded from the assets each time it plays.
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"alarma.mp3");
_mp.Play();
 };
_btvisible_click();
 };
 };
 };
 };
return "";
}
/**
 * Two layouts: false disables btmas, btmenos, btvisible, btsearch, btsettings and btcanales and
 * enables btpause; true does the opposite. Text colours follow, grey for disabled and yellow for
 * enabled.
 */
public static String  _updateui(boolean _status) throws Exception{
if (_status==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btmas.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btmenos.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btvisible.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btpause.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btmas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btmenos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btvisible.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._btsettings.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btcanales.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._btmas.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btmenos.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btvisible.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btsearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btpause.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btmas.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btmenos.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btvisible.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._btsettings.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btcanales.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Reads the scan mode of the default adapter; the callers check it for the two modes that are not
 * discoverable.
 */
public static int  _visibilidad() throws Exception{
JavaObject _adap = null;
// current scan mode of the default Bluetooth adapter
_adap = new JavaObject();
_adap.setObject(_adap.InitializeStatic("android.bluetooth.BluetoothAdapter").RunMethod("getDefaultAdapter",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// getScanMode yields one of the BluetoothAdapter SCAN_MODE constants, returned as an int.
return (int) (BA.ObjectToNumber(_adap.RunMethod("getScanMode",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
}
