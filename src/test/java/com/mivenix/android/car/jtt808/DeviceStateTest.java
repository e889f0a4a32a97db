/*
 * Checks the bits DeviceState keeps. Each flag object is set up first, then setState writes it
 * into the shared int. getState fills a fresh flag object from that int, and a DeviceState built
 * from an int reads back the same bits.
 */
package com.mivenix.android.car.jtt808;

import com.mivenix.android.car.jtt808.model.DeviceState;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DeviceStateTest {

    @Test
    public void flagsAtFixedAndCallerBitsReadBack() {
        DeviceState state = new DeviceState();
        DeviceState.Acc acc = new DeviceState.Acc();
        acc.on();
        state.setState(acc);
        DeviceState.Lock lock = new DeviceState.Lock();
        lock.locked();
        state.setState(lock);
        DeviceState.PayLoad payLoad = new DeviceState.PayLoad();
        payLoad.half();
        state.setState(payLoad);
        // FrontDoor takes its bit position from the caller, 13 here.
        DeviceState.FrontDoor door = new DeviceState.FrontDoor(13);
        door.opened();
        state.setState(door);

        // ACC is bit 0, half payload sets bit 8 of the field at bits 8-9, lock is bit 12 and the
        // door is bit 13.
        assertEquals((1 << 0) | (1 << 8) | (1 << 12) | (1 << 13), state.getValue());
        DeviceState read = new DeviceState(state.getValue());
        assertTrue(((DeviceState.Acc) read.getState(new DeviceState.Acc())).ifOn());
        DeviceState.PayLoad readPayLoad = (DeviceState.PayLoad) read.getState(new DeviceState.PayLoad());
        assertEquals(1, readPayLoad.getValue(0));
        assertEquals(0, readPayLoad.getValue(1));

        payLoad = new DeviceState.PayLoad();
        payLoad.full();
        state.setState(payLoad);
        assertEquals(3 << 8, state.getValue() & (3 << 8));
    }

    @Test
    public void runningStateAndFlagsTurnedOff() {
        DeviceState.RunningState stopped = new DeviceState.RunningState();
        stopped.stopped();
        assertFalse(stopped.ifRunning());
        DeviceState.RunningState running = new DeviceState.RunningState();
        running.running();
        assertTrue(running.ifRunning());

        DeviceState read = new DeviceState(0x1);
        DeviceState.Acc acc = new DeviceState.Acc();
        acc.off();
        read.setState(acc);
        // off clears bit 0, so setState clears a flag as well as setting it.
        assertEquals(0, read.getValue());
    }

    @Test(expected = IllegalArgumentException.class)
    public void positionPastTheFlagsBitsIsRefused() {
        // Acc has only one bit, so position 1 is past it.
        new DeviceState.Acc().setValue(1, 1);
    }
}
