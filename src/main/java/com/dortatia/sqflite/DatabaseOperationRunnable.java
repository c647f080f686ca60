/*
 * Defers one of five static operations on a Database until run is called. The constructor captures
 * the database, the operation and an integer variant, and run passes the first two to the static
 * method that the variant selects.
 */
package com.dortatia.sqflite;

import com.dortatia.sqflite.operation.Operation;

public final class DatabaseOperationRunnable implements Runnable {
    public final int variant;
    public final Database database;
    public final Operation operation;

    public DatabaseOperationRunnable(Database database, Operation operation, int i) {
        this.variant = i;
        this.database = database;
        this.operation = operation;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                Database.a(this.database, this.operation);
                return;
            case 1:
                Database.c(this.database, this.operation);
                return;
            case 2:
                Database.d(this.database, this.operation);
                return;
            case 3:
                Database.e(this.database, this.operation);
                return;
            // Any variant outside 0 to 3, such as 4 or -1, lands here.
            default:
                Database.g(this.database, this.operation);
                return;
        }
    }
}
