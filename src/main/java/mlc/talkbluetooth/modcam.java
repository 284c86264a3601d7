/*
 * Loads, edits and saves a small comma-separated settings line kept in a text file under the
 * external storage root, and turns the saved language index into a block of interface texts.
 * _settingscam must run first: it creates the folder, fills the shared fields on _main
 * (_settingsline, _idioma, _siemprevisible, _alarmavisible) and calls _comprobaridioma, which
 * stores the chosen language block in _main._idiomasplit. _traducir then reads single texts out of
 * that block by position, and _modificarsetting changes one field and writes the line back.
 * _statelistdrawabler separately builds button backgrounds from asset images.
 */
package mlc.talkbluetooth;

/**
 * Static-only helper module; all state it reads or writes lives in the fields of the _main
 * instance reached through mostCurrent.
 */
public class modcam {
    /**
     * Single instance used by every static method to reach _main; since each method dereferences
     * mostCurrent._main, that field must be assigned before any of them is called, or a
     * NullPointerException follows.
     */
    private static mlc.talkbluetooth.modcam mostCurrent = new mlc.talkbluetooth.modcam();
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The methods never read this through an instance of their own; they always go through
 * mostCurrent._main.
 */
public mlc.talkbluetooth.main _main = null;
public mlc.talkbluetooth.modad _modad = null;
/**
 * Always throws, so callers cannot obtain an object for this module.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Selects the language block for the current _idioma and stores it, untrimmed, in
 * _main._idiomasplit for _traducir to index.
 */
public static String  _comprobaridioma(anywheresoftware.b4a.BA _ba) throws Exception{
String[] _separar = null;
// One block per language separated by ';', the texts of a block separated by ','
_separar = anywheresoftware.b4a.keywords.Common.Regex.Split(";"," Exit?           , Yes, Cancel   , No  , Close Application      , ATTENTION, Settings     , Error , Language, Select the Language   , Connecting             , Disconnected    , Connected, Connect   , Talk    , Enabling Bluetooth adapter...           , Error enabling Bluetooth adapter        , paused    , pause    , search  , mute     , Searching , hang up   , Select device          , Accept incoming call?        , Visible   , Searching for devices (~ device found)...             , No device found                  , Error starting discovery process                , Visibility   , Always Visible  , Alert with sound; Salir?          , S\u00ed , Cancelar , No  , Cerrar Aplicaci\u00f3n      , ATENCI\u00d3N , Configuraci\u00f3n, Error , Idioma  , Seleccione el Idioma  , Conectando             , Desconectado    , Conectado, Conectar  , Hablar  , Habilitando adaptador de Bluetooth ...  , Error habilitando adaptador Bluetooth   , pausado   , pausa    , buscar  , silencio , buscando  , colgar    , Selecciona dispositivo , \u00bfAceptar llamada entrante?   , Visible   , Buscando dispositivos (~ dispositivo encontrado       , No se han encontrado dispositivos, Error al iniciar el proceso de descubrimiento   , Visibilidad  , Siempre Visible , Avisar con un sonido; Exit?           , Ja , Abbrechen, Nein, Close Application      , ACHTUNG  , Einstellungen, Error , Sprache , W\u00e4hlen Sie die Sprache, Versuch verbinden      , Disconnected    , Connected, Verbinden , Reden   , Aktivieren von Bluetooth-Adapter ...    , Fehler erm\u00f6glicht Bluetooth-Adapter     , pausiert  , pausieren, Suche   , stumm    , Suchen    , auflegen  , W\u00e4hlen Sie Ger\u00e4t       , Akzeptieren Anruf?           , Sichtbar  , Suchen nach Ger\u00e4ten (~ Ger\u00e4t gefunden) ...            , Kein Ger\u00e4t gefunden              , Fehler beim Starten des Discovery-Prozess       , Sichtbarkeit , Immer sichtbar  , Alarm mit Ton; Exit?           , Oui, Annuler  , Non , Fermer l'application   , ATTENTION, Param\u00e8tres   , Erreur, Langue  , Selectionnez la langue, Tentative de connexion , Deconnecte      , Connecte , Connectez , Parlez  , Activation de l'adaptateur Bluetooth ..., Erreur activation adaptateur Bluetooth  , en pause  , pause    , chercher, muet     , cherchez  , raccrocher, Selectionner dispositif, Accepter un appel entrant?   , Visible   , Recherche de p\u00e9riph\u00e9riques (~ appareil trouv\u00e9) ...    , Aucun dispositif trouv\u00e9          , Erreur lors du d\u00e9marrage processus de d\u00e9couverte, Visibilit\u00e9   , Toujours visible, Signalement sonore; Exit?           , S\u00ec , Annulla  , No  , Chiudere l'applicazione, CARE     , Impostazioni , Errore, Lingua  , Selezionare la lingua , Tentando di connettersi, Scollegato      , Collegato, Collegare , Parla   , Abilitazione adattatore Bluetooth ...   , Errore abilitazione adattatore Bluetooth, in pausa  , pausa    , cerca   , muto     , Cercando  , Scollegare, Selezionare dispositivo, Accettare chiamata in arrivo?, Visibile  , Ricerca di dispositivi (~ dispositivo trovato) ...    , Nessun dispositivo trovato       , Errore durante l'avvio processo di scoperta     , Visibilit\u00e1   , Sempre Visibile , Alert con un suono; Exit?           , Sim, Cancelar , N\u00e3o , Aplica\u00e7\u00e3o Fechar       , CARE     , Configura\u00e7\u00f5es, Erro  , Idioma  , Selecione o idioma    , Tentando conectar      , Desconectado    , Conectado, Conectar  , Falar   , Ativando adaptador Bluetooth ...        , Erro Ativando adaptador Bluetooth       , pausado   , pausa    , busca   , silenciar, Buscando  , desligar  , Selecione o dispositivo, Aceitar chamada?             , Vis\u00edvel   , Procura de dispositivos (~ dispositivo encontrado) ..., Nenhum dispositivo encontrado    , Erro ao iniciar o processo de descoberta        , Visibilidade , Sempre vis\u00edvel  , Alerta com som; \u0412\u044b\u0445\u043e\u0434?          , \u0414\u0430 , \u041e\u0442\u043c\u0435\u043d\u0430   , \u043d\u0435\u0442 , \u0417\u0430\u043a\u0440\u044b\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435     , \u0412\u041d\u0418\u041c\u0410\u041d\u0418\u0415 , \u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430    , \u043e\u0448\u0438\u0431\u043a\u0430, \u042f\u0437\u044b\u043a    , \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u044f\u0437\u044b\u043a         , \u041f\u043e\u043f\u044b\u0442\u043a\u0430 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f    , \u041e\u0442\u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d      , \u0441\u0432\u044f\u0437\u0430\u043d\u043d\u044b\u0439, \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0442\u044c, \u0433\u043e\u0432\u043e\u0440\u0438\u0442\u044c, \u0410\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u044f Bluetooth \u0430\u0434\u0430\u043f\u0442\u0435\u0440 ...         , \u041e\u0448\u0438\u0431\u043a\u0430 \u0410\u043a\u0442\u0438\u0432\u0430\u0446\u0438\u044f \u0430\u0434\u0430\u043f\u0442\u0435\u0440 Bluetooth      , \u043f\u043e\u043c\u043e\u043b\u0447\u0430\u043b  , \u043f\u0430\u0443\u0437\u0430    , \u043f\u043e\u0438\u0441\u043a   , \u0441\u0443\u0440\u0434\u0438\u043d\u0430  , \u0418\u0449\u0438\u0442\u0435     , \u043e\u0442\u043a\u043b\u044e\u0447\u0430\u0442\u044c , \u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e    , \u041f\u0440\u0438\u043d\u0438\u043c\u0430\u0435\u043c \u0432\u0445\u043e\u0434\u044f\u0449\u0438\u0439 \u0437\u0432\u043e\u043d\u043e\u043a?   , \u0432\u0438\u0434\u0438\u043c\u044b\u0439   , \u041f\u043e\u0438\u0441\u043a \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432 (~ \u043d\u0430\u0439\u0434\u0435\u043d\u043d\u043e\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e) ...          , \u041d\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e         , \u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0437\u0430\u043f\u0443\u0441\u043a\u0435 \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043e\u0431\u043d\u0430\u0440\u0443\u0436\u0435\u043d\u0438\u044f          , \u0432\u0438\u0434\u0438\u043c\u043e\u0441\u0442\u044c    , \u0412\u0441\u0435\u0433\u0434\u0430 \u0412\u0438\u0434\u0438\u043c\u044b\u0439  , \u041e\u043f\u043e\u0432\u0435\u0449\u0435\u043d\u0438\u044f \u0441\u043e \u0437\u0432\u0443\u043a\u043e\u043c;  \u7d42\u4e86\u3057\u307e\u3059\u304b\uff1f     , \u306f\u3044, \u30ad\u30e3\u30f3\u30bb\u30eb  , \u306a\u3057 , \u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u9589\u3058\u308b      , \u6ce8\u610f     , \u8a2d\u5b9a         , \u30a8\u30e9\u30fc  , \u8a00\u8a9e    , \u8a00\u8a9e\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002    , \u63a5\u7d9a\u3057\u3088\u3046\u3068\u3059\u308b            , \u5207\u65ad\u3055\u308c\u305f       , \u63a5\u7d9a\u3055\u308c\u305f , \u3064\u306a\u3050     , \u8a71\u3059     , Bluetooth\u306e\u30a2\u30c0\u30d7\u30bf\u3092\u4f7f\u7528\u53ef\u80fd\u306b\u3059\u308b...        , Bluetooth\u30a2\u30c0\u30d7\u30bf\u3092\u6709\u52b9\u306b\u30a8\u30e9\u30fc               , \u4e00\u6642\u505c\u6b62\u4e2d , \u4e00\u6642\u505c\u6b62 , \u691c\u7d22    , \u30df\u30e5\u30fc\u30c8    , \u63a2\u3057       , \u63a5\u7d9a\u89e3\u9664  , \u30c7\u30d0\u30a4\u30b9\u3092\u9078\u629e            , \u304b\u304b\u3063\u3066\u304d\u305f\u96fb\u8a71\u3092\u53d7\u3051\u5165\u308c\uff1f       , \u76ee\u306b\u898b\u3048\u308b  , \u30c7\u30d0\u30a4\u30b9\u306e\u691c\u7d22\uff08~ \u30c7\u30d0\u30a4\u30b9\u767a\u898b\uff09\u00b7\u00b7\u00b7                          , \u898b\u3064\u304b\u308a\u307e\u305b\u307e\u305b\u3093\u30c7\u30d0\u30a4\u30b9             , \u958b\u59cb\u30a8\u30e9\u30fc\u691c\u51fa\u30d7\u30ed\u30bb\u30b9                               , \u53ef\u8996\u6027       , \u3044\u3064\u3082\u306e\u53ef\u8996      , \u97f3\u3067\u30a2\u30e9\u30fc\u30c8; \ucd9c\uad6c\ub85c \uac00\uc57c\ud558\uc9c0? , \uc608 , \ucde8\uc18c      , \uc544\ub2c8, \ub2eb\uae30 \uc751\uc6a9              , \uc8fc\uc758      , \uc124\uc815         ,\uc624\ub958   , \uc5b8\uc5b4    , \uc5b8\uc5b4\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624    , \uc5f0\uacb0\ud558\ub824\ub294              , \uc5f0\uacb0 \ub04a\uae40       , \uc5f0\uacb0\ub428    , \uc5d0 \uc5f0\uacb0   , \ub9d0\ud558\ub2e4  , \ube14\ub8e8\ud22c\uc2a4 \uc5b4\ub311\ud130\ub97c \ud65c\uc131\ud654 ...              , \ube14\ub8e8\ud22c\uc2a4 \uc5b4\ub311\ud130\ub97c \ud65c\uc131\ud654 \uc624\ub958             , \ub4e4\ub838\ub2e4\uac00   , \uc911\uc9c0    , \uc218\uc0c9    , \uc74c\uc18c\uac70    , \uc744 \ucc3e\uace0    , \uc5f0\uacb0 \ud574\uc81c , \uc7a5\uce58\ub97c \uc120\ud0dd            , \ub4e4\uc5b4\uc624\ub294 \ud638\ucd9c\ub97c \ubc1b\uc544 \ub4e4\uc778\ub2e4?   , \ub208\uc5d0 \ubcf4\uc774\ub294, \uc7a5\uce58 \uac80\uc0c9 (~ \uc7a5\uce58 \ubc1c\uacac) ...                           , \ubc1c\uacac\ub418\uc9c0 \uc7a5\uce58                     , \uc2dc\uc791\ud558\ub294 \ub3d9\uc548 \uc624\ub958\uac00 \ubc1c\uacac \uacfc\uc815                    , \uac00\uc2dc\uc131       , \ud56d\uc0c1 \ub208\uc5d0 \ubcf4\uc774\ub294 , \uc18c\ub9ac\uc640 \ud568\uaed8 \uacbd\ubcf4;  Exit?           , Ja , Annuleren, Nee , Close Applicatie       , ATTENTIE , Instellingen , Fout  , Taal    , De taal te selecteren , Verbinding             , losgekoppeld    , Verbonden, Verbind   , Praten  , Bluetooth-adapter meegeleverd zodat ... , Fout Bluetooth-adapter activeren        , gepauzeerd, pauze    , zoeken  , dempen   , het zoeken, ophangen  , Selecteer apparaat     , Accepteren inkomend gesprek? , zichtbaar , Zoeken naar apparaten (~ apparaat gevonden) ...       , Geen apparaat gevonden           , Fout bij starten ontdekkingsproces              , Zichtbaarheid, Altijd zichtbaar, Alert met geluid");
// _idioma indexes the ';'-separated blocks directly: 0 picks the first block, the one starting
// with " Exit?". A negative value or one past the last block throws
// ArrayIndexOutOfBoundsException. Because _traducir looks texts up by position, every block must
// list its texts in the same order and no text may contain a ',' or ';', or every later index in
// that block shifts.
mostCurrent._main._idiomasplit= _separar[mostCurrent._main._idioma];
return "";
}
/**
 * Replaces field _posizione of _main._settingsline with _settings and persists the result; the
 * in-memory line is updated even when external storage is not available, in which case nothing is
 * written.
 */
public static String  _modificarsetting(anywheresoftware.b4a.BA _ba,int _posizione,String _settings) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _grabador = null;
String[] _values = null;
// The current line must have at least three fields for the rebuild below, and _posizione must lie
// within the split result. Example: "0,0,0,0,0" with _posizione 1 and "1" becomes "0,1,0,0,0,0,0";
// a change at position 3 or higher is dropped by the rebuild.
_values = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._main._settingsline);
_values[_posizione] = _settings;
// Only the first three values are kept, the rest is reset to 0
mostCurrent._main._settingsline = _values[(int) (0)]+","+_values[(int) (1)]+","+_values[(int) (2)]+",0,0,0,0";
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
// Opening without append and closing right away creates or empties the file, so WriteString then
// leaves only the new line in it.
_grabador = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/settings.txt",anywheresoftware.b4a.keywords.Common.False);
_grabador.Close();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/settings.txt",mostCurrent._main._settingsline);
 };
 };
// The returned empty string carries no information; the effect is the change to _main and to the
// file.
return "";
}
/**
 * Holds no process globals; returns an empty string without doing anything.
 */
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Fills _main's settings fields from settings.txt, creating the folder and file as needed, and
 * then selects the language block. Every path that returns normally ends in _comprobaridioma, so
 * _idiomasplit is set once this returns.
 */
public static String  _settingscam(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _grabador = null;
String _contents = "";
String[] _values = null;
if (anywheresoftware.b4a.keywords.Common.File.getExternalReadable()==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
// Exists is given the folder path with an empty file name, so the test is on the folder itself;
// the migration below runs only in the call that first creates the folder.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Talk_Bluetooth/","")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Talk_Bluetooth");
// Move an old channel list into the new folder
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Channels.txt")) { 
// Copy followed by Delete moves Channels.txt from the storage root into the new folder; if the
// copy throws, the original is not deleted.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Channels.txt",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Talk_Bluetooth/","Channels.txt");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"Channels.txt");
 };
 };
// A missing file and an empty file both fall back to the same defaults: language 0 and both flags
// 0.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/settings.txt")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._main._settingsline = "0,0,0,0,0";
mostCurrent._main._idioma = (int) (0);
mostCurrent._main._siemprevisible = (int) (0);
mostCurrent._main._alarmavisible = (int) (0);
 }else {
// ReadString returns the whole file as one string, which is expected to hold a single
// comma-separated line of numbers.
_contents = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/settings.txt");
if (_contents.length()==0) { 
mostCurrent._main._settingsline = "0,0,0,0,0";
mostCurrent._main._idioma = (int) (0);
mostCurrent._main._siemprevisible = (int) (0);
mostCurrent._main._alarmavisible = (int) (0);
 }else {
// Stored values: language, always visible, alarm
_values = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_contents);
// The whole stored line is kept as-is in _settingsline, so any fields after the third survive the
// rewrite below unchanged.
mostCurrent._main._settingsline = _contents;
// Each value goes through Double.parseDouble before the cast, so "1" and "1.0" both give 1; a
// non-numeric field throws NumberFormatException and a line with fewer than three fields throws
// ArrayIndexOutOfBoundsException, and in both cases the method exits before the file is rewritten.
mostCurrent._main._idioma = (int) (Double.parseDouble(_values[(int) (0)]));
mostCurrent._main._siemprevisible = (int) (Double.parseDouble(_values[(int) (1)]));
mostCurrent._main._alarmavisible = (int) (Double.parseDouble(_values[(int) (2)]));
 };
 };
// The file is rewritten on every successful run, which also creates it with the defaults when it
// was missing or empty.
_grabador = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/settings.txt",anywheresoftware.b4a.keywords.Common.False);
_grabador.Close();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"/Talk_Bluetooth/settings.txt",mostCurrent._main._settingsline);
// Runs after _idioma is settled on this path, so the block chosen matches the stored language.
_comprobaridioma(_ba);
// Returning here keeps the storage-unavailable defaults below from overwriting the values just
// read.
return "";
 };
 };
// No usable external storage: use the defaults
mostCurrent._main._settingsline = "0,0,0,0,0";
// Reached only when external storage is not both readable and writable; nothing is written, so any
// existing settings file keeps its contents.
mostCurrent._main._idioma = (int) (0);
mostCurrent._main._siemprevisible = (int) (0);
mostCurrent._main._alarmavisible = (int) (0);
_comprobaridioma(_ba);
return "";
}
/**
 * Builds a button background from three asset images: the one named by _pulsante for the normal
 * state, and Pressed.png and Disabled.png shared by every button. A new drawable and three new
 * bitmaps are created on every call.
 */
public static anywheresoftware.b4a.objects.drawable.StateListDrawable  _statelistdrawabler(anywheresoftware.b4a.BA _ba,String _pulsante) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _ps = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _pd = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _statelist = null;
_ps = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_ps.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_pulsante).getObject());
// FILL stretches the bitmap to the view's bounds in both directions rather than keeping the
// bitmap's own size.
_ps.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pp.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Pressed.png").getObject());
_pp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_pd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_pd.Initialize(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Disabled.png").getObject());
_pd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_statelist = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
// Android picks the first state entry that matches, so order matters: the first entry excludes
// pressed, pressed is matched next, and a view that is disabled and not pressed falls to the last
// entry. Example: an enabled button being touched fails entry one because it is pressed and gets
// Pressed.png from entry two.
_statelist.Initialize();
// enabled and not pressed / pressed / disabled
_statelist.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},_ps.getObject());
_statelist.AddState(android.R.attr.state_pressed,_pp.getObject());
_statelist.AddState(-android.R.attr.state_enabled,_pd.getObject());
return _statelist;
}
/**
 * Returns the text at position _numero in the current language block, with surrounding spaces
 * trimmed; _comprobaridioma must have set _idiomasplit first.
 */
public static String  _traducir(anywheresoftware.b4a.BA _ba,int _numero) throws Exception{
String[] _textos = null;
// The block is split again on every call; entries are padded with spaces, hence the trim. Example:
// in the first block, 0 gives "Exit?" and 1 gives "Yes"; an index beyond the block throws
// ArrayIndexOutOfBoundsException.
_textos = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._main._idiomasplit);
return _textos[_numero].trim();
}
}
