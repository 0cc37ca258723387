/*
 * Turns received SNMP traps into alarm objects using a model that is read once when the class
 * initializes. The single instance loads two properties files that map names to handler class
 * names, and it parses ModelAlarms.xml, sorting both levels so that getModelAlarmItem can
 * binary-search by device type and then by trap name. Both execute overloads copy the matched
 * item's settings onto a new AlarmTrapImpl, build cause text from the configured varbinds, and
 * attach an entity from the entity handlers. clear asks a clear-type handler for a time. Handlers
 * are created by reflection on first use and cached per name in maps that every call shares.
 */
package tw.com.altabex.framework.ems.alarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Properties;

public class ModelAlarmFactory {

  /**
   * Maps an entity name, as listed in a model item's entity info, to the class name of its
   * EntityType handler. It stays empty if the file fails to load.
   */
  Properties entityProperties = new Properties();
  /**
   * Maps a clear-type name to the class name of its ClearType handler.
   */
  Properties clearProperties = new Properties();
  /**
   * Cache of EntityType instances keyed by entity name. Only handlers that were created
   * successfully are stored, so a failing name is retried on every call.
   */
  HashMap entityTypes = new HashMap();
  HashMap clearTypes = new HashMap();
  /**
   * Root of the parsed model. It stays null if unmarshalling ModelAlarms.xml throws.
   */
  ModelAlarms modelAlarms = null;

  private ModelAlarmFactory() {
    // The comparators must exist before the sorts below run, and before any lookup.
    modelAlarmComparator = new ModelAlarmComparator();
    modelAlarmNameComparator = new ModelAlarmNameComparator();
    modelAlarmItemComparator = new ModelAlarmItemComparator();
    modelAlarmItemNameComparator = new ModelAlarmItemNameComparator();
    try {
      entityProperties.load(
         this.getClass().getResource("ENTITY-TYPE.properties").openStream());
      clearProperties.load(
         this.getClass().getResource("CLEAR-TYPE.properties").openStream());
    } catch(Exception ex) {
      // A load failure is only printed. Construction continues, and every later handler lookup
      // then falls back to the empty class name.
      System.out.println("Failed to get properties from property file");
      ex.printStackTrace();
    }

    try {
      modelAlarms = ModelAlarms.unmarshal(new java.io.InputStreamReader(
      this.getClass().getResourceAsStream("ModelAlarms.xml")));
      // sorted so that getModelAlarmItem can use binary search
      ModelAlarm[] modelAlarm = modelAlarms.getModelAlarm();
      Arrays.sort(modelAlarm,modelAlarmComparator);
      ModelAlarmItem[] modelAlarmItem = null;

      for( int i=0;i < modelAlarm.length; i++){
        modelAlarmItem =  modelAlarm[i].getModelAlarmItem();
        Arrays.sort(modelAlarmItem,modelAlarmItemComparator);
        // The sorted array is written back so the model itself keeps the order that the searches
        // read.
        modelAlarm[i].setModelAlarmItem(modelAlarmItem);
      }

      modelAlarms.setModelAlarm(modelAlarm);
           
    } catch (org.exolab.castor.xml.ValidationException ex) {
      ex.printStackTrace();
    } catch (org.exolab.castor.xml.MarshalException ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Returns null when the alarm has a null or empty clear type or its clear time is not positive.
   * getClearTime yields 0 for any handler that cannot be loaded.
   */
  public AlarmClear clear(Alarm alarm) {
    String clearType = alarm.getClearType();
    AlarmClear clear = null;
    // A null or empty clear type means the alarm has no clear handling.
    if((clearType != null) && !clearType.equals("")) {
      long clearTime = getClearTime(clearType,alarm);
      if(clearTime>0) {
        clear = new AlarmTrapClearImpl(clearTime,alarm);
      }
    }
    return clear;
  }

  /**
   * Builds an alarm from a trap held as a map of values. Returns null when no model item matches
   * the device type and trap name, or when a configured varbind id lies past the end of the trap's
   * varbind list. TRAPPRIMARYKEY, GENTIMEMILLIS and SYSUPTIMEMILLIS must hold decimal text, or
   * Long.parseLong throws NumberFormatException.
   */
  public Alarm execute(HashMap trap) {
    AlarmTrapImpl alarmTrapImpl = null;
    long trapPrimaryKey = Long.parseLong((String)trap.get("TRAPPRIMARYKEY"));
    long genTimeMillis = Long.parseLong((String)trap.get("GENTIMEMILLIS"));
    String snmpTrapName = (String)trap.get("SNMPTRAPNAME");
    String community = (String)trap.get("COMMUNITY");
    String sysUptime = (String)trap.get("SYSUPTIME");
    long sysUptimeMillis = Long.parseLong((String)trap.get("SYSUPTIMEMILLIS"));
    String deviceName = (String)trap.get("DEVICENAME");
    String deviceType = (String)trap.get("DEVICETYPE");
    String deviceIP = (String)trap.get("DEVICEIP");
    // The device type selects the model alarm, and the trap name selects the item within it.
    ModelAlarmItem modelAlarmItem = getModelAlarmItem(deviceType,snmpTrapName);

    if(modelAlarmItem != null){
      alarmTrapImpl = new AlarmTrapImpl(genTimeMillis);
      alarmTrapImpl.setPrimaryKey(trapPrimaryKey);
      alarmTrapImpl.setAlarmType(modelAlarmItem.getType());
      alarmTrapImpl.setSeverity(modelAlarmItem.getSeverity());
      alarmTrapImpl.setCategory(modelAlarmItem.getCategory());
      alarmTrapImpl.setDescription(modelAlarmItem.getDescription());
      alarmTrapImpl.setClearType(modelAlarmItem.getClearType());
      alarmTrapImpl.setName(snmpTrapName);
      alarmTrapImpl.setCommunity(community);
      alarmTrapImpl.getDevice().setName(deviceName);
      alarmTrapImpl.getDevice().setType(deviceType);
      alarmTrapImpl.getDevice().setIp(deviceIP);
      alarmTrapImpl.setSysUpTime(sysUptime);
      alarmTrapImpl.setSysUpTimeMillis(sysUptimeMillis);
      // Each entry is a map holding VARBINDSYMBOLNAME, VARBINDINDEX and VARBINDVALUE. The list
      // must be present whenever the item configures any varbind, because its size is read below.
      ArrayList varBindList = (ArrayList)trap.get("VARBINDLIST");
      HashMap varBind = null;
      VarBind[] configuredVarBinds = modelAlarmItem.getVarBind();
      StringBuffer buf = new StringBuffer("");

      for(int i=0; i < configuredVarBinds.length; i++) {
        // A configured id is a position in the trap's varbind list. With the four entries built in
        // main, id 3 is accepted and id 4 discards the partly built alarm.
        if(configuredVarBinds[i].getId() >= varBindList.size()){
          return null;
        }
        varBind = (HashMap)varBindList.get(configuredVarBinds[i].getId());

          // An entry whose symbol name differs from the configured name is skipped without error.
          if(configuredVarBinds[i].getName().equals(varBind.get("VARBINDSYMBOLNAME"))) {
            if(configuredVarBinds[i].getIsIndex()) {
              alarmTrapImpl.setIndex((String)varBind.get("VARBINDINDEX"));
            }
            if(configuredVarBinds[i].getIsContent()){
              // The comma depends on the configured position, not on how many lines came before.
              // Two content varbinds A and B with values x and y give "A = x\n,B = y\n". If only
              // the second of them is content, the text begins with a comma.
              if( i == 0){
                buf.append(configuredVarBinds[i].getDisplayName() + " = " + varBind.get("VARBINDVALUE")+"\n");
              }else{
                buf.append("," + configuredVarBinds[i].getDisplayName() + " = " + varBind.get("VARBINDVALUE")+"\n");
              }
            }
          }

      }
      alarmTrapImpl.setCause(buf.toString());

      String[] entityInfo = modelAlarmItem.getEntityInfo();
      Entity entity=null;
      // Every entity name is tried in order, and each non-null result replaces the previous one,
      // so the last handler that returns an entity wins.
      for(int i=0; i< entityInfo.length; i++){
        entity = getEntity(entityInfo[i],alarmTrapImpl);
        if(entity != null){
          alarmTrapImpl.setEntity(entity);
        }
      }
    }

    return alarmTrapImpl;
  }

  /**
   * Same steps as the map overload, but the values come from TrapInfo getters, so no text is
   * parsed and no NumberFormatException can occur.
   */
  public Alarm execute(TrapInfo trapInfo) {
    AlarmTrapImpl alarmTrapImpl = null;
    long trapPrimaryKey = trapInfo.getPrimaryKey();
    long genTimeMillis = trapInfo.getGenTimeMillis();
    String snmpTrapName = trapInfo.getTrapOidName();
    String community = trapInfo.getCommunity();
    String sysUptime = trapInfo.getSysUpTime();
    long sysUptimeMillis = trapInfo.getSysUpTimeMillis();
    String deviceName = trapInfo.getDeviceName();
    String deviceType = trapInfo.getDeviceType();
    String deviceIP = trapInfo.getDeviceIP();
    ModelAlarmItem modelAlarmItem = getModelAlarmItem(deviceType,snmpTrapName);

    if(modelAlarmItem != null){
      alarmTrapImpl = new AlarmTrapImpl(genTimeMillis);
      alarmTrapImpl.setPrimaryKey(trapPrimaryKey);
      alarmTrapImpl.setAlarmType(modelAlarmItem.getType());
      alarmTrapImpl.setSeverity(modelAlarmItem.getSeverity());
      alarmTrapImpl.setCategory(modelAlarmItem.getCategory());
      alarmTrapImpl.setDescription(modelAlarmItem.getDescription());
      alarmTrapImpl.setClearType(modelAlarmItem.getClearType());
      alarmTrapImpl.setName(snmpTrapName);
      alarmTrapImpl.setCommunity(community);
      alarmTrapImpl.getDevice().setName(deviceName);
      alarmTrapImpl.getDevice().setType(deviceType);
      alarmTrapImpl.getDevice().setIp(deviceIP);
      alarmTrapImpl.setSysUpTime(sysUptime);
      alarmTrapImpl.setSysUpTimeMillis(sysUptimeMillis);
      ArrayList varBindList = trapInfo.getVarBindInfos();
      VarBindInfo varBind = null;
      VarBind[] configuredVarBinds = modelAlarmItem.getVarBind();
      StringBuffer buf = new StringBuffer("");

      for(int i=0; i < configuredVarBinds.length; i++) {
        if(configuredVarBinds[i].getId() >= varBindList.size()){
          return null; // the array index is error
        }
        varBind = (VarBindInfo)varBindList.get(configuredVarBinds[i].getId());

          if(configuredVarBinds[i].getName().equals(varBind.getOidName())) {
            if(configuredVarBinds[i].getIsIndex()) {
              alarmTrapImpl.setIndex(varBind.getOidIndex());
            }
            if(configuredVarBinds[i].getIsContent()){
              if( i == 0){
                buf.append(configuredVarBinds[i].getDisplayName() + " = " + varBind.getOidValue()+"\n");
              }else{
                buf.append("," + configuredVarBinds[i].getDisplayName() + " = " + varBind.getOidValue()+"\n");
              }
            }
          }

      }
      alarmTrapImpl.setCause(buf.toString());

      String[] entityInfo = modelAlarmItem.getEntityInfo();
      Entity entity=null;
      for(int i=0; i< entityInfo.length; i++){
        entity = getEntity(entityInfo[i],alarmTrapImpl);
        if(entity != null){
          alarmTrapImpl.setEntity(entity);
        }
      }
    }

    return alarmTrapImpl;
  }

  /**
   * Returns the names of the model's alarm type items in document order, in a newly allocated
   * array.
   */
  public String[] getAlarmType() {
    ModelAlarmTypeItem[] modelAlarmTypeItem = modelAlarms.getModelAlarmType().getModelAlarmTypeItem();
    String[] alarmTypes = new String[modelAlarmTypeItem.length];

    for( int i=0; i < alarmTypes.length ; i++){
      alarmTypes[i] = modelAlarmTypeItem[i].getName();
    }

    return alarmTypes;
  }

  /**
   * Returns 0 for a null or empty name, a name with no entry, or a class that cannot be loaded.
   * The handler class is looked up in CLEAR-TYPE.properties on first use and cached.
   */
  private long getClearTime(String clearClass,Alarm alarm) {
    if((clearClass == null) || clearClass.equals("")) {
      return 0;
    }

    // The cache is keyed by the clear-type name, not by the class name that name resolves to.
    ClearType clearType =(ClearType)clearTypes.get(clearClass);
    try {
      if(clearType==null) {
        Class clazz = Class.forName(getClearType(clearClass));
        clearType =(ClearType)clazz.newInstance();
        clearTypes.put(clearClass,clearType);
      }
    } catch (java.lang.ClassNotFoundException ex) {
      ex.printStackTrace();
      return 0;
    } catch (java.lang.IllegalAccessException ex) {
      ex.printStackTrace();
      return 0;
    } catch (java.lang.InstantiationException ex) {
      ex.printStackTrace();
      return 0;
    }

    // The handler computes the time from the alarm; clear only wraps results that are above zero.
    return clearType.getClearTime(alarm);
  }

  /**
   * A name with no entry gives the empty class name, which Class.forName does not find.
   */
  private String getClearType(String clearName){
    return clearProperties.getProperty(clearName, "");
  }

  /**
   * Resolves and caches EntityType handlers the same way getClearTime does, returning null instead
   * of 0 for an empty name or a class that cannot be loaded.
   */
  private Entity getEntity(String entityClass, AlarmTrap alarmTrap){
    if((entityClass== null) || entityClass.equals("")){
      return null;
    }

   EntityType entityType =(EntityType)entityTypes.get(entityClass);
   try {
     if(entityType==null) {
       Class clazz = Class.forName(getEntityType(entityClass));
       entityType =(EntityType)clazz.newInstance();
       entityTypes.put(entityClass,entityType);
     }
   } catch (java.lang.ClassNotFoundException ex) {
     ex.printStackTrace();
     return null;
   } catch (java.lang.IllegalAccessException ex) {
     ex.printStackTrace();
     return null;
   } catch (java.lang.InstantiationException ex) {
     ex.printStackTrace();
     return null;
   }

   return entityType.getEntity(alarmTrap);
  }

  /**
   * A missing name yields the empty class name, so getEntity returns null for it.
   */
  private String getEntityType(String entityName){
    return entityProperties.getProperty(entityName, "");
  }

  public static ModelAlarmFactory getInstance() {
    return instance;
  }

  /**
   * Binary search is correct only while both arrays stay sorted ascending by name, in the order
   * that the name comparators apply. A negative index means there is no match. If names are
   * duplicated, any one of the equal entries may be returned. A null name makes String.compareTo
   * throw.
   */
  public ModelAlarmItem getModelAlarmItem(String modelAlarmName, String modelAlarmItemName) {

    int modelAlarmIndex = Arrays.binarySearch(modelAlarms.getModelAlarm(),
                                              modelAlarmName,
                                              modelAlarmNameComparator);
    if(modelAlarmIndex < 0 ){
      return null;
    }

    ModelAlarm modelAlarm = modelAlarms.getModelAlarm(modelAlarmIndex);

    int modelAlarmItemIndex = Arrays.binarySearch(modelAlarm.getModelAlarmItem(),
                                                  modelAlarmItemName,
                                                  modelAlarmItemNameComparator);
    if(modelAlarmItemIndex < 0 ){
      return null;
    }

    return modelAlarm.getModelAlarmItem(modelAlarmItemIndex);
  }

  /**
   * Created during class initialization, so the resource loading in the constructor runs once,
   * before getInstance can return.
   */
  private static ModelAlarmFactory instance = new ModelAlarmFactory();

  /**
   * Builds a sample trap whose first three varbinds are empty maps, then prints the result of
   * execute. A configured id from 0 to 2 never matches those entries, and the output is null when
   * no model item matches V3600 with linkUp.
   */
  public static void main(String[] args) {
    ModelAlarmFactory factory = ModelAlarmFactory.getInstance();
    HashMap trap = new HashMap();
    trap.put("TRAPPRIMARYKEY","1");
    trap.put("GENTIMEMILLIS",String.valueOf(System.currentTimeMillis()));
    trap.put("DEVICENAME","V3600-01");
    trap.put("DEVICETYPE","V3600");
    trap.put("DEVICEIP","192.168.1.5");
    trap.put("SNMPTRAPNAME","linkUp");
    trap.put("SYSUPTIME","22h");
    trap.put("SYSUPTIMEMILLIS","12345678");
    trap.put("COMMUNITY","public_02");
    ArrayList varBindList= new ArrayList();
    HashMap varBind0 = new HashMap();
    HashMap varBind1 = new HashMap();
    HashMap varBind2 = new HashMap();
    HashMap varBind3 = new HashMap();
    varBind3.put("VARBINDSYMBOLNAME","ifOperStatus");
    varBind3.put("VARBINDINDEX","6");
    varBind3.put("VARBINDNAME","ifOperStatus.6");
    varBind3.put("VARBINDVALUE","up");
    varBindList.add(varBind0);
    varBindList.add(varBind1);
    varBindList.add(varBind2);
    varBindList.add(varBind3);
    trap.put("VARBINDLIST",varBindList);

    Alarm alarm= factory.execute(trap);
    System.out.println(alarm);
  }

  /**
   * Sorts the model alarms at load time; getModelAlarmItem searches them with the name comparator,
   * so both must order by the same key.
   */
  ModelAlarmComparator modelAlarmComparator;
  ModelAlarmNameComparator modelAlarmNameComparator;
  /**
   * Orders items by name, matching ModelAlarmItemNameComparator, which compares an item's name
   * with a plain string key.
   */
  ModelAlarmItemComparator modelAlarmItemComparator;
  ModelAlarmItemNameComparator modelAlarmItemNameComparator;
}
