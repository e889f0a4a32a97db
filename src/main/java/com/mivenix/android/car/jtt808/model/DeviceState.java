/*
 * Packs device status flags into one int, with each flag at a fixed bit range. A caller builds a
 * BitValue subclass that fixes a start bit and a width, fills its per-bit values through the
 * subclass's named methods, and then passes it to setState, which writes those bits into mState
 * through ByteUtil. getState goes the other way: it reads bits from mState into the given BitValue
 * and returns that object. Subclasses with built-in positions cover bits 0 to 5 and 8 to 12, while
 * the door and positioning-system flags take their bit index from the caller.
 */
package com.mivenix.android.car.jtt808.model;

import com.mivenix.android.car.jtt808.util.ByteUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceState {

    /**
     * The raw status word that getValue returns; after construction, only setState changes it.
     */
    private int mState;

    public DeviceState(int state) {
        mState = state;
    }

    public DeviceState() {
        mState = 0;
    }

    public int getValue() {
        return mState;
    }

    /**
     * Sets the bits whose value is 1 and clears those whose value is 0.
     */
    public void setState(BitValue bitValue) {
        // Every position below getCount must already hold a value, or getValue(i) throws
        // IndexOutOfBoundsException from the list. Example: PayLoad.full() stores [1,1] with start
        // 8, so this loop passes bit indexes 8 and 9 to ByteUtil.setBit.
        int bit = bitValue.getBit();
        for (int i = 0;i<bitValue.getCount();i++) {
            if (bitValue.getValue(i) == 1) {
                mState = ByteUtil.setBit(mState,bit+i);
            } else {
                mState = ByteUtil.unsetBit(mState,bit+i);
            }
        }
    }

    /**
     * Fills the object passed in instead of creating one, and returns that same object. Position i
     * gets 1 or 0 from ByteUtil.hasBit at index start+i, so on a fresh object the list is built in
     * order from 0 to count-1.
     */
    public BitValue getState(BitValue bitValue) {
        int bit = bitValue.getBit();
        for (int i=0;i<bitValue.getCount();i++) {
            bitValue.setValue(i,ByteUtil.hasBit(mState,bit+i)?1:0);
        }
        return bitValue;
    }


    /**
     * Describes one flag field: mBit is the first bit index, mCount is how many consecutive bits
     * it spans, and mValues holds the 0/1 values, where list index i maps to bit index mBit+i in
     * setState and getState.
     */
    static class BitValue {
        private final int mBit;
        private final int mCount;
        private final List<Integer> mValues;

        public BitValue(int bit,int count) {
            mBit = bit;
            mCount = count;
            mValues = new ArrayList<>();
        }

        public int getBit() {
            return mBit;
        }

        public int getCount() {
            return mCount;
        }

        /**
         * Shortcut for position 0; it throws IndexOutOfBoundsException if nothing has been stored
         * yet.
         */
        public int getValue() {
            return mValues.get(0);
        }

        public void setValue(int value) {
            setValue(0,value);
        }

        /**
         * Only the upper bound is checked against mCount. A negative position, or one not yet
         * stored, still throws IndexOutOfBoundsException from the list.
         */
        public int getValue(int position) {
            if (position >= mCount) {
                throw new IllegalArgumentException();
            }
            return mValues.get(position);
        }

        /**
         * Inserts with List.add instead of replacing, so position can be at most the number of
         * values already stored, and writing position 1 into an empty object throws
         * IndexOutOfBoundsException. This is why PayLoad writes position 0 before position 1.
         */
        public void setValue(int position,int value) {
            if (position >= mCount) {
                throw new IllegalArgumentException();
            }
            mValues.add(position,value);
        }
    }

    /**
     * Bit 0, one bit wide, where 1 means on. ifOn reads the stored value, not mState, so it
     * answers correctly only after on/off or getState has filled it.
     */
    public static class Acc extends BitValue{
        public Acc() {
            super(0,1);
        }

        public void off() {
            setValue(0);
        }

        public boolean ifOn() {
            return getValue() == 1;
        }

        public void on() {
            setValue(1);
        }

    }

    /**
     * Bit 1: 1 for located, 0 for not located.
     */
    public static class Located extends BitValue {
        public Located() {
            super(1,1);
        }

        public void unLocated() {
            setValue(0);
        }

        public void located() {
            setValue(1);
        }

        public boolean ifLocated() {
            return getValue() == 1;
        }
    }

    /**
     * Bit 2: 0 for northern, 1 for southern.
     */
    public static class Latitude extends BitValue {
        public Latitude() {
            super(2,1);
        }

        public void northern() {
            setValue(0);
        }

        public void southern() {
            setValue(1);
        }
    }

    /**
     * Bit 3: 0 for east, 1 for west.
     */
    public static class Longitude extends BitValue {
        public Longitude() {
            super(3,1);
        }

        public void east(){
            setValue(0);
        }

        public void west() {
            setValue(1);
        }
    }

    /**
     * running writes 0 and stopped writes 1, so ifRunning tests for 0.
     */
    public static class RunningState extends BitValue {
        public RunningState() {
            super(4,1);
        }

        public void running() {
            setValue(0);
        }

        public void stopped() {
            setValue(1);
        }

        public boolean ifRunning() {
            return getValue() == 0;
        }
    }

    /**
     * Bit 5: 0 for unencrypted, 1 for encrypted.
     */
    public static class LocationEncryped extends BitValue {
        public LocationEncryped() {
            super(5,1);
        }

        public void unEncryped() {
            setValue(0);
        }

        public void encryped() {
            setValue(1);
        }
    }


    /**
     * Two bits starting at 8, with position 0 going to bit index 8 and position 1 to bit index 9.
     * empty stores [0,0], half stores [1,0] and full stores [1,1]; no method produces [0,1].
     */
    public static class PayLoad extends BitValue {
        public PayLoad() {
            super(8,2);
        }
        public void empty() {
            setValue(0);
            setValue(1,0);
        }
        public void half() {
            setValue(1);
            setValue(1,0);
        }
        public void full() {
            setValue(1);
            setValue(1,1);
        }

    }

    /**
     * Bit 10: 0 for normal, 1 for cut.
     */
    public static class Oil extends BitValue {
        public Oil() {
            super(10,1);
        }

        public void normal() {
            setValue(0);
        }
        public void cutted() {
            setValue(1);
        }
    }

    /**
     * Bit 11, using the same 0 normal / 1 cut encoding as Oil.
     */
    public static class ElectricCircuit extends BitValue {
        public ElectricCircuit() {
            super(11,1);
        }

        public void normal() {
            setValue(0);
        }
        public void cutted() {
            setValue(1);
        }
    }

    /**
     * Bit 12: 0 for unlocked, 1 for locked.
     */
    public static class Lock extends BitValue {

        public Lock() {
            super(12,1);
        }

        public void unLocked() {
            setValue(0);
        }

        public void locked() {
            setValue(1);
        }
    }

    /**
     * Door flags are one bit wide at an index the caller chooses, with 0 for closed and 1 for
     * opened; nothing stops two flags from using the same index.
     */
    public static class FrontDoor extends BitValue {

        public FrontDoor(int bit) {
            super(bit,1);
        }

        public void closed() {
            setValue(0);
        }

        public void opened() {
            setValue(1);
        }
    }

    /**
     * Same caller-chosen one-bit encoding as FrontDoor.
     */
    public static class MiddleDoor extends BitValue {

        public MiddleDoor(int bit) {
            super(bit,1);
        }

        public void closed() {
            setValue(0);
        }

        public void opened() {
            setValue(1);
        }
    }

    public static class BackDoor extends BitValue {

        public BackDoor(int bit) {
            super(bit,1);
        }

        public void closed() {
            setValue(0);
        }

        public void opened() {
            setValue(1);
        }
    }

    /**
     * Same caller-chosen one-bit encoding as FrontDoor.
     */
    public static class CopilotDoor extends BitValue {

        public CopilotDoor(int bit) {
            super(bit,1);
        }

        public void closed() {
            setValue(0);
        }

        public void opened() {
            setValue(1);
        }
    }

    public static class SelfDefDoor extends BitValue {

        public SelfDefDoor(int bit) {
            super(bit,1);
        }

        public void closed() {
            setValue(0);
        }

        public void opened() {
            setValue(1);
        }

    }


    /**
     * Positioning-system flags also take a caller-chosen index: 1 means the system is in use and 0
     * means it is not.
     */
    public static class LocatedWithGps extends BitValue {

        public LocatedWithGps(int bit) {
            super(bit,1);
        }
        public void withoutGps() {
            setValue(0);
        }
        public void withGps()  {
            setValue(1);
        }

    }

    public static class LocatedWithCompass extends BitValue {

        public LocatedWithCompass(int bit) {
            super(bit,1);
        }
        public void withoutCompass() {
            setValue(0);
        }
        public void withCompass()  {
            setValue(1);
        }

    }

    /**
     * Same one-bit encoding as LocatedWithGps, at its own caller-chosen index.
     */
    public static class LocatedWithGlonass extends BitValue {

        public LocatedWithGlonass(int bit) {
            super(bit,1);
        }
        public void withoutGlonass() {
            setValue(0);
        }
        public void withGlonass()  {
            setValue(1);
        }

    }


    public static class LocatedWithGalileo extends BitValue {
        public LocatedWithGalileo(int bit) {
            super(bit,1);
        }
        public void withoutGalileo() {
            setValue(0);
        }
        public void withGalileo()  {
            setValue(1);
        }

    }


}
