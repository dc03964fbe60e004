/*
 * Owns at most one ServerListener on port 2000, inside a thread group of its own. start creates
 * and starts the listener unless one is already running, and returns the port, or 0 when the
 * socket could not be opened. stop shuts the listener down and drops it, so a later start can
 * create a new one.
 */
package pirate.reader.format.jude.chm.server;

public final class ServerManager{
	
  private ServerListener listener;
  private ContentSource source;
  private ThreadGroup group;
  int port ;
  
  public ServerManager(ContentSource source){
    this.source = source;
    this.group = new ThreadGroup(ServerManager.class.getName()); 
    this.port = 2000;
  }
  
  public final boolean isRunning(){
	return (this.listener != null) && (this.listener.isRunning());
  }
  
  public final synchronized int start(){
    int startedPort = 0;
    try{
      if(!isRunning()){
        this.listener = new ServerListener(this.source, this.group, this.port);
        this.listener.start();
        startedPort = this.port;
       }
    }catch (Exception e){
        // Clearing the listener makes isRunning false, which LoadBookTask checks before discarding
        // the index.
        this.listener = null;
    }
    return startedPort;
  }
  
    public final void stop() 
    {
		if (this.listener != null) {
			this.listener.shutdown();
			this.listener = null;
		}
    }
}
