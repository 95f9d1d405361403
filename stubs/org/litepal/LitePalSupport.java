/*
 * Stand-in for LitePal's model base class (org.litepal, not served here): save() inserts a new
 * row and updates a row that was saved or loaded before. The model's "id" field holds its row id.
 */
package org.litepal;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            SQLiteDatabase database = LitePal.table(getClass());
            long id = idField().getLong(this);
            if (id > 0) {
                return database.update(getClass().getSimpleName(), LitePal.values(this), "id = ?", new String[]{String.valueOf(id)}) > 0;
            }
            id = database.insert(getClass().getSimpleName(), null, LitePal.values(this));
            assignId(id);
            return id > 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void assignId(long id) throws ReflectiveOperationException {
        idField().setLong(this, id);
    }

    private Field idField() throws NoSuchFieldException {
        Field field = getClass().getDeclaredField("id");
        field.setAccessible(true);
        return field;
    }
}
