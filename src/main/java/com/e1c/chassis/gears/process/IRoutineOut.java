package com.e1c.chassis.gears.process;

/**
 * Out result stream of a process.
 *
 * @see IRoutineResult#out()
 */
public interface IRoutineOut {
}
