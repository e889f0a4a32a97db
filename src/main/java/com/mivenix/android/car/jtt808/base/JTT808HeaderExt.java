/*
 * Split-package fields of a header: the total number of packages and this package's serial.
 * JTT808MessageBuilder numbers the serials from 1.
 */
package com.mivenix.android.car.jtt808.base;

public class JTT808HeaderExt {
    private int packageCount;
    private int packageSerial;

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public int getPackageSerial() {
        return packageSerial;
    }

    public void setPackageSerial(int packageSerial) {
        this.packageSerial = packageSerial;
    }
}
