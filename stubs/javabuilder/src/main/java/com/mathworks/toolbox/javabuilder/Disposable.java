// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder;

/** Has resources to free. */
public interface Disposable
{
    /** Frees them. */
    void dispose();
}
