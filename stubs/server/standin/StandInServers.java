// Starts the stand-ins for the app's two servers (its own backend at URLFactory.httpUrl and the
// challan service at URLFactory.CHALLAN) on this machine and prints the settings that point the app at them.
// Usage: StandInServers [backendPort [challanPort]] (or -Dbackend.port / -Dchallan.port; defaults 8080 and 8081).
package standin;

public class StandInServers {
    public static void main(String[] args) throws Exception {
        int backendPort = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        int challanPort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("challan.port", "8081"));
        BackendServer backend = BackendServer.start(backendPort);
        ChallanServer challan = ChallanServer.start(challanPort);
        System.out.println("-Dhyperlink.backend.url=" + backend.url());
        System.out.println("-Dhyperlink.challan.url=" + challan.url());
        Thread.currentThread().join();
    }
}
