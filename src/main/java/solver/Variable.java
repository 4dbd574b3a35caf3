/*
 * One variable of a linear-system solver: its value, its id and the ArrayRow objects that
 * reference it. Rows register through addClient and removeClient. When the variable gets a final
 * value, or is replaced through updateClients, each registered row is told to update and the list
 * is emptied. reset returns the object to an unassigned state so it can be used again.
 */
package solver;

import java.util.Arrays;

public final class Variable implements Comparable {
    public float value;
    public int kind;
    public int id = -1;
    public int rowIndex = -1;
    public int type = 0;
    public boolean isFinalValue = false;
    public final float[] weights = new float[9];

    public final float[] tempWeights = new float[9];
    /**
     * Starts at 16 slots and doubles when full. Only the first clientCount entries are meaningful.
     */
    public ArrayRow[] clientRows = new ArrayRow[16];
    public int clientCount = 0;
    public int usageCount = 0;
    public boolean isActive;

    public final void setFinalValue(LinearSystem system, float value) {
        this.value = value;
        this.isFinalValue = true;
        int count = this.clientCount;
        this.rowIndex = -1;
        // Each row registered at entry is asked to take in the fixed value, and then the list is
        // emptied.
        for (int i = 0; i < count; i++) {
            ArrayRow row = this.clientRows[i];
            row.updateFromFinalVariable(system, this, false);
        }
        this.clientCount = 0;
    }

    public final void updateClients(LinearSystem system, ArrayRow row) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            ArrayRow clientRow = this.clientRows[i];
            clientRow.updateFromRow(system, row, false);
        }
        this.clientCount = 0;
    }

    public final void reset() {
        this.kind = 5;
        this.type = 0;
        this.id = -1;
        this.rowIndex = -1;
        this.value = 0.0f;
        this.isFinalValue = false;
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            this.clientRows[i] = null;
        }
        this.clientCount = 0;
        this.usageCount = 0;
        this.isActive = false;
        Arrays.fill(this.tempWeights, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders variables by id. For example, ids 3 and 7 give -4, so the variable with id 3
        // sorts first.
        return this.id - ((Variable) obj).id;
    }

    public final void addClient(ArrayRow row) {
        // A row that is already registered, compared by identity, is not added a second time.
        for (int i = 0; i < this.clientCount; i++) {
            if (this.clientRows[i] == row) {
                return;
            }
        }
        int capacity = this.clientRows.length;
        if (this.clientCount >= capacity) {
            this.clientRows = Arrays.copyOf(this.clientRows, capacity * 2);
        }
        this.clientRows[this.clientCount] = row;
        this.clientCount++;
    }

    public final void removeClient(ArrayRow row) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            if (this.clientRows[i] == row) {
                // Shift the remaining rows left over the removed one
                for (int j = i; j < count - 1; j++) {
                    this.clientRows[j] = this.clientRows[j + 1];
                }
                this.clientCount--;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }

    public Variable(int kind) {
        this.kind = kind;
    }
}
