/*
 * Persists typed values in one SQLite table, main(key, value, type). _initialize opens it,
 * _getdefault reads from it and _put writes to it. Each value is stored as its text together with
 * the simple name of its Java class, and _getdefault turns the text back into a Boolean or an
 * Integer by that name. Any other type name comes back as the String text. _initialize must run
 * before either call, since both use _sql, which class_globals leaves null.
 */
package com.obravik.volume;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Keeps values by key in an SQLite database file, so that settings, the overlay service, main and
 * the tile share them. A value comes back with the type it was put with (Boolean, Integer, String).
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the sub table is loaded by reflection on the first initialisation
     * only.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.obravik.volume.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs class_globals on every initialisation, and that sets _sql to null, so _initialize
        // opens the database only after this call.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public android.database.sqlite.SQLiteDatabase _sql = null;
public com.obravik.volume.main _main = null;
public com.obravik.volume.settings _settings = null;
public com.obravik.volume.utilities _utilities = null;
public com.obravik.volume.svcoverlayinfo _svcoverlayinfo = null;
public String  _class_globals() throws Exception{
_sql = null;
return "";
}
/**
 * Returns the stored value, or the default when the key has none.
 */
public Object  _getdefault(String _key,Object _defaultvalue) throws Exception{
android.database.Cursor _c = null;
// The key is the primary key, so at most one row comes back.
_c = _sql.rawQuery("SELECT value, type FROM main WHERE key = ?",new String[]{_key});
try {
if (anywheresoftware.b4a.keywords.Common.Not(_c.moveToFirst())) { 
if (true) return _defaultvalue;};
// The type column holds getSimpleName of the put value: true is stored as "true" with "Boolean",
// and 50 as "50" with "Integer". A Double or any other class falls through to the String return
// below.
switch (BA.switchObjectToInt(_c.getString(1),"Boolean","Integer")) {
case 0: {
if (true) return (Object)(BA.ObjectToBoolean(_c.getString(0)));
 break; }
case 1: {
if (true) return (Object)(Integer.parseInt(_c.getString(0)));
 break; }
}
;
if (true) return (Object)(_c.getString(0));
} 
finally {
// Closes the cursor on every path, including the early return of the default.
_c.close();
};
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
_sql = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value TEXT, type TEXT)");
return "";
}
public String  _put(String _key,Object _value) throws Exception{
// INSERT OR REPLACE on the primary key overwrites both the value and its type, so putting a String
// over an Integer makes the next read a String.
_sql.execSQL("INSERT OR REPLACE INTO main VALUES(?, ?, ?)",new Object[]{_key,BA.ObjectToString(_value),_value.getClass().getSimpleName()});
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
