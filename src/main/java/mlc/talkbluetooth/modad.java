/*
 * Picks an ad banner height in pixels for the current screen, comparing full width with full
 * height to detect landscape and scaling a fixed dip value.
 */
package mlc.talkbluetooth;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class modad {
private static modad mostCurrent = new modad();
public Common __c = null;
public main _main = null;
public modcam _modcam = null;
// Ad banner height chosen from the approximate screen size and orientation
public static int  _activar_publicidad(BA ba) throws Exception{
// Bounds are strict, so a size of exactly 6 skips both this branch and the next and gets 90 dip.
if ((Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()>6 && Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()<9) && (Common.PerXToCurrent((float) (100),ba)>Common.PerYToCurrent((float) (100),ba))) { 
if (true) return Common.DipToCurrent((int) (60));
 }else if(Common.GetDeviceLayoutValues(ba).getApproximateScreenSize()<6) { 
if ((Common.PerXToCurrent((float) (100),ba)>Common.PerYToCurrent((float) (100),ba))) { 
// A landscape phone 720 pixels tall fails this test and gets 50 dip.
if (Common.PerYToCurrent((float) (100),ba)<720) { 
if (true) return Common.DipToCurrent((int) (32));
 }else {
if (true) return Common.DipToCurrent((int) (50));
 };
 }else {
if (true) return Common.DipToCurrent((int) (50));
 };
 }else {
// Reached by sizes of 9 or more, and by portrait sizes from 6 up.
if (true) return Common.DipToCurrent((int) (90));
 };
return 0;
}
public static String  _process_globals() throws Exception{
return "";
}
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
}
