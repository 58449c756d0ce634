// Stand-in for the MATLAB Runtime's Java API, run on GNU Octave.
package com.mathworks.toolbox.javabuilder.internal;

/** A MATLAB function; Octave checks its arity. */
public class MWFunctionSignature
{
    final String fName;

    /** Describes the function of that name. */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin)
    {
        fName = name;
    }
}
