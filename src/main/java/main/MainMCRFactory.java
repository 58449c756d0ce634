package main;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

public class MainMCRFactory
{
         
    // Identifier of this component.
    private static final String sComponentId = "main_0BE62F7178FC1DC45DAF1FFCBB271F4A";

    // Name of the component
    private static final String sComponentName = "main";
 
    // Component's default options
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE,
            new MWCtfClassLoaderSource(MainMCRFactory.class) );
    
    // Constructor is private so this class cannot be instantiated
    private MainMCRFactory()
    {
    }
         
    /** Creates a new instance of the MWMCR class using user specified options.
     * If the options carry no CTF source, the default source is used.
     *
     * @param options Component options (see MWComponentOptions).
     * @return A new instance of the MWMCR class.
     * @throws MWException if an error occurs.
     */
    public static MWMCR newInstance(MWComponentOptions options) throws MWException
    {
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            options, MainMCRFactory.class, sComponentName, 
            sComponentId, new int[]{9,1,0}             );
    }

    /** Creates a new instance of the MWMCR class using default options.
     * @return A new instance of the MWMCR class.
     * @throws MWException if an error occurs.
     */
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }

}
