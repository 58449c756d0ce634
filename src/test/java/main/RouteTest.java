/*
 * Tests the Route component end to end. Most tests call main on the three-node matrix sDistances
 * from node 1 to node 2 and compare the result with sRoute. Each call goes through MWMCR, which
 * runs the MATLAB function in octave-cli, so printed text and MWException messages come from that
 * process. Tests share only the constant matrices and the TemporaryFolder rule, which gives each
 * test new folders.
 */
package main;

import static org.junit.Assert.*;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The jobs of <code>Route</code>. */
public class RouteTest
{
    // 1-3-2 beats the long edge 1-2.
    private static final double[][] sDistances = {{0, 4, 1}, {4, 0, 2}, {1, 2, 0}};
    /**
     * The path 1-3-2 costs 1 + 2 = 3, less than the direct edge's 4, and comes back as a 1x3 row
     * matrix.
     */
    private static final double[][] sRoute = {{1, 3, 2}};

    /** Folders for component archives. */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    private static double[][] routeFrom(Route route) throws MWException
    {
        // The first argument asks for one output, so element 0 is that output, a double[][]
        // because it is not char.
        return (double[][]) route.main(1, sDistances, 1, 2)[0];
    }

    /** The command line prints the route. */
    @Test
    public void commandLinePrintsRoute()
    {
        // Keeps the console so it can be restored, since MWMCR.invoke prints Octave's own text
        // through System.out.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Route.main(new String[] {"[0 4 1;4 0 2;1 2 0]", "1", "2"});
        System.setOut(console);
        assertEquals("1 3 2\n", printed.toString());
    }

    /** Each form of <code>main</code> gives the route. */
    @Test
    public void javaCallsReturnRoute() throws Exception
    {
        Route route = new Route();
        // A fixed-size list with one null slot; invoke asks Octave for outputs.size() outputs and
        // fills them with set.
        List<Object> listOut = Arrays.asList(new Object[1]);
        route.main(Arrays.asList(sDistances, 1, 2), listOut);
        Object[] arrayOut = new Object[1];
        route.main(new Object[] {sDistances, 1, 2}, arrayOut);
        assertArrayEquals(new Object[] {sRoute, sRoute, sRoute}, new Object[] {routeFrom(route), listOut.get(0), arrayOut[0]});
    }

    /** Errors of the MATLAB code reach the caller with their message. */
    @Test
    public void matlabErrorsBecomeExceptions() throws Exception
    {
        Route route = new Route();
        // literal writes Infinity as Inf, so 1 to 2 has no edge while 2 to 1 costs 1.
        double[][] oneWay = {{0, Double.POSITIVE_INFINITY}, {1, 0}};
        assertEquals("node 2 is not reachable from node 1",
            assertThrows(MWException.class, () -> route.main(1, oneWay, 1, 2)).getMessage());
        // Node 4 is out of range for three nodes; the message is Octave's err.message, trimmed.
        assertEquals("to must be a node number from 1 to 3",
            assertThrows(MWException.class, () -> route.main(1, sDistances, 1, 4)).getMessage());
    }

    /** The archive in a folder is run and kept; a folder without one is refused. */
    @Test
    public void archiveInFolder() throws Exception
    {
        File archive = fFolder.newFile("main.m");
        // The file in the folder is the function itself, so the call returns d(1, 2) = 4 as a 1x1
        // matrix.
        byte[] code = "function r = main(d, f, t)\nr = d(f, t);\n".getBytes("UTF-8");
        Files.write(archive.toPath(), code);
        assertArrayEquals(new double[][] {{4}}, routeFrom(new Route(fFolder.getRoot().getPath())));
        // newInstance copies through a .part file and then moves it, so a folder that is its own
        // source keeps its file unchanged.
        assertArrayEquals(code, Files.readAllBytes(archive.toPath()));

        String empty = fFolder.newFolder().getPath();
        // With no main.m, opening the file throws an IOException, whose text, including the file
        // name, becomes the message.
        assertTrue(assertThrows(MWException.class, () -> new Route(empty)).getMessage().contains("main.m"));
        // No source in the options: the component's own archive.
        assertArrayEquals(sRoute, routeFrom(new Route(new MWComponentOptions(new MWCtfExtractLocation(empty), null))));
    }

    /** Disposed instances, one by one or all together, refuse later calls. */
    @Test
    public void disposedInstancesRefuseCalls() throws Exception
    {
        Route one = new Route();
        one.dispose();
        // dispose sets the MWMCR flag, after which invoke throws.
        assertThrows(MWException.class, () -> routeFrom(one));
        Route two = new Route();
        Route three = new Route();
        Route.disposeAllInstances();
        assertThrows(MWException.class, () -> routeFrom(two));
        assertThrows(MWException.class, () -> routeFrom(three));
    }

    /** A Route served over RMI as a <code>RouteRemote</code> gives the route. */
    @Test
    public void remoteCallsReturnRoute() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        Route route = new Route();
        // The proxy implements RouteRemote and forwards each call by reflection to Route's method
        // with the same name and parameter types.
        RouteRemote served = (RouteRemote) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {RouteRemote.class}, (proxy, method, args) -> Route.class
                .getMethod(method.getName(), method.getParameterTypes()).invoke(route, args));
        // Port 0 lets RMI pick any free port, and the returned stub makes calls over a real
        // connection.
        RouteRemote client = (RouteRemote) UnicastRemoteObject.exportObject(served, 0);
        assertArrayEquals(sRoute, (double[][]) client.main(1, sDistances, 1, 2)[0]);
        UnicastRemoteObject.unexportObject(served, true);
    }
}
