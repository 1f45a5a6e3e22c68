/*
 * SQLite storage for categories and problems in a single version-1 database. Each write method
 * opens the database through the helper and runs one statement. getProblemes reads every problem
 * row into Problem objects in table order.
 */
package com.milabex.pands.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.milabex.pands.models.Problem;

import java.util.ArrayList;

public class DBHandler extends SQLiteOpenHelper {

    public DBHandler(Context context) {
        super(context, "pands.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY, titre TEXT)");
        // typeprob defaults to 0, so new problems count as unsolved; editType changes it, and
        // MainActivity shows a solution only when it is 1. getProblemes reads these columns by
        // their position in this statement.
        db.execSQL("CREATE TABLE problems (id INTEGER PRIMARY KEY, titre TEXT, date TEXT, typeprob INTEGER DEFAULT 0, solution TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void AddCategorie(String titre) {
        getWritableDatabase().execSQL("INSERT INTO categories (titre) VALUES (?)", new Object[]{titre});
    }

    public void AddProbleme(String titre, String date) {
        // Only title and date are given, so id is assigned (1 for the first row of an empty
        // table), typeprob is 0 and solution is null.
        getWritableDatabase().execSQL("INSERT INTO problems (titre, date) VALUES (?, ?)", new Object[]{titre, date});
    }

    public void editSolution(int id, String solution) {
        // Sets the solution text only; typeprob is changed separately through editType.
        getWritableDatabase().execSQL("UPDATE problems SET solution = ? WHERE id = " + id, new Object[]{solution});
    }

    public void editType(int id, int typeprob) {
        getWritableDatabase().execSQL("UPDATE problems SET typeprob = " + typeprob + " WHERE id = " + id);
    }

    public ArrayList<Problem> getProblemes() {
        ArrayList<Problem> problems = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT * FROM problems", null);
        while (c.moveToNext()) {
            // Indexes 0 to 4 follow the CREATE TABLE order: id, titre, date, typeprob, solution.
            problems.add(new Problem(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3), c.getString(4)));
        }
        c.close();
        return problems;
    }
}
