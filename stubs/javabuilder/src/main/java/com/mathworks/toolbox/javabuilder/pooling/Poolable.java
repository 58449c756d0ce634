// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder.pooling;

/** A component instance served over RMI. */
public interface Poolable extends java.rmi.Remote
{
}
