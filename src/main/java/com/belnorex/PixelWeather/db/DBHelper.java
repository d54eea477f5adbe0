/*
 * Stores saved cities in one SQLite table behind a static instance. init must run first. After
 * that, findAllCityManageSQL reads every row and save inserts or updates a row by its code.
 */
package com.belnorex.PixelWeather.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belnorex.PixelWeather.R;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper helper;
    private final Context context;

    private DBHelper(Context context) {
        super(context, "weather.db", null, 1);
        this.context = context;
    }

    public static void init(Context context) {
        // Keeps the application context, so the static instance holds no activity.
        helper = new DBHelper(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // code is UNIQUE, which save relies on; the fourth column, api, holds the AQI text.
        db.execSQL("CREATE TABLE city (name TEXT, code TEXT UNIQUE, json TEXT, api TEXT)");
        // A fresh database starts with one city whose name and code come from string resources.
        db.execSQL("INSERT INTO city (name, code) VALUES (?, ?)",
                new Object[]{context.getString(R.string.home_city), context.getString(R.string.home_code)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static List<CityManageSQL> findAllCityManageSQL() {
        List<CityManageSQL> list = new ArrayList<>();
        // rowid order is insertion order, so the seeded city comes first and positions stay stable
        // across reloads. Columns are then read by position, in the CREATE TABLE order name, code,
        // json, api.
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT * FROM city ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                CityManageSQL city = new CityManageSQL();
                city.setName(c.getString(0));
                city.setCode(c.getString(1));
                city.setJson(c.getString(2));
                city.setAqi(c.getString(3));
                list.add(city);
            }
        }
        return list;
    }

    public static void save(CityManageSQL city) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // For a new code this adds a row holding only the code; for an existing code the UNIQUE
        // constraint makes it a no-op. The UPDATE then writes the other columns in either case.
        db.execSQL("INSERT OR IGNORE INTO city (code) VALUES (?)", new Object[]{city.getCode()});
        db.execSQL("UPDATE city SET name = ?, json = ?, api = ? WHERE code = ?",
                new Object[]{city.getName(), city.getJson(), city.getAqi(), city.getCode()});
    }
}
