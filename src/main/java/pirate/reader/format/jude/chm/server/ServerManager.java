package pirate.reader.format.jude.chm.server;

public final class ServerManager{
	
  private ServerListener listener;
  private ContentSource source;
  private ThreadGroup group;
  int port ;
  
  public ServerManager(ContentSource paramContentSource){
    this.source = paramContentSource;
    String className = ServerManager.class.getName();
    this.group = new ThreadGroup(className); 
    this.port = 2000;
  }
  
  public final boolean isRunning(){
	return (this.listener != null) && (this.listener.isRunning());
  }
  
  public final synchronized int start(){
    int i = 0;
    try{
      if(!isRunning()){
        this.listener = new ServerListener(this.source, this.group, this.port);
        this.listener.start();
        i = this.port;
       }
    }catch (Exception value){
        this.listener = null;
    }
    return i;
  }
  
    public final void stop() 
    {
		if (this.listener != null) {
			this.listener.shutdown();
			this.listener = null;
		}
    }
}
