package com.ibm.uspm.cda.kernel.utilities;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * This class represents POJO implementation for customizable CDATrace facility
 */
public class CDATrace implements CDATraceInterface
{
    protected static int         m_outputMethod = OUTPUT_CONSOLE;    //method of the output
    protected static String      m_outputFileName = "c:\\output.txt";   //output file name (if chosen)
    protected static int         m_enabledTraceMask = EXCEPTION_BIT;    //trace mask
    protected static int         m_formatMask = TIME_FMT_BIT | PROCESS_FMT_BIT; //mask in the format
    protected static boolean     m_showExceptionStack = true;  //true of exception stack should be displayed
    protected static int         m_msgLevel = ERROR_LEVEL_NUM;     //level of the messages to capture
    protected static PrintWriter m_output = null;     //current output writer
    protected static PrintWriter m_errOutput = null;  //current output writer for the errors 
    protected static PrintStream m_stdOutput = System.out;   //System output
    protected static PrintStream m_stdErr = System.err;      //System error

    protected static int         m_markerId = 1;     //trace start   marker
    private static boolean m_cdaInitialized = false;  //indicates that it was already initialize in this VM
    private static boolean m_traceEnabled = false;    //indicates that if tracing is enabled


    /**
     * Method used to initialize trace. Initializes trace if necessary, 
     * if tracing is enabled according to (@link CDAProperties). 
     * Otherwise no trace will get initialized (set to disabled)
     **/
    public static void cdaInitialize()
    {
        // Runs once per VM. Later calls change nothing, even if the CDA properties have changed
        // since.
        if (!m_cdaInitialized)
        {
            m_traceEnabled = CDAProperties.isCDATraceEnabled();

            if (m_traceEnabled)
            {
                //initialize trace with fixed settings, output to a log file in the CDA root directory
                Properties traceProperties = new Properties();
                // Fixed settings. The format gives TIME|MARKER|PROCESS = 7, the mask gives
                // EXCEPTION|MEMORY = 3, and level "3" becomes 3+2 = 5 (LOG_LEVEL_3_NUM).
                traceProperties.put(CDAPropertiesDefinitions.TRACE_FORMAT,"time,marker,process"); 
                traceProperties.put(CDAPropertiesDefinitions.TRACE_MASK,"exception,memory");  
                traceProperties.put(CDAPropertiesDefinitions.TRACE_LEVEL,"3");      
                traceProperties.put(CDAPropertiesDefinitions.TRACE_SHOW_EX_STACK,"false");  


                // The log file always sits directly under the CDA root directory and is opened in
                // overwrite mode.
                String cdaLogFileName = CDADirectory.getCDARootDirectory() + "/CDATrace.log";


                // No TRACE_OUTPUT is set here, so the file opened from cdaLogFileName stays the
                // output.
                Initialize(OUTPUT_FILE,cdaLogFileName,traceProperties);
                showSettings(new PrintWriter(System.out,true));
            }

            // Set even when tracing is disabled, so the property check is not repeated. enable()
            // can still switch tracing on later.
            m_cdaInitialized = true;
        }
    }

    /**
     * Method used to initialize the trace  
     * 
    * @param method - trace method of the output
    * @param fileName -  output file name (if chosen) 
    * @param properties - custom properties for the trace. if null, no changes will be made 
     **/
    public static synchronized void Initialize
       (int method,
        String fileName,
        Properties properties) {

        //set default output writers
        closeFileOutput();
        m_outputMethod = OUTPUT_CONSOLE;
        m_output = new PrintWriter(System.out,true);
        // The error writer also goes to System.out, not System.err. Only OUTPUT_FILE replaces both
        // writers.
        m_errOutput = new PrintWriter(System.out,true);
         // Only exceptions from readProperties reach the catch, for example a non-numeric level.
         // redirectOutput handles its own failures, so a bad file name keeps the console writers
         // instead of resetting.
         try { 
          
          //open defined output stream, if necessary
          if (method == OUTPUT_FILE)
            redirectOutput(fileName);
          
          //read custom properties, if any
          if (properties != null)
            readProperties(properties);
         }
        catch (Exception ex) {
            //initialization failed -> return the default settings
            System.out.println("Reverting to default trace settings. Failed to initialize custom settings " + ex.getMessage());
            ex.printStackTrace();
            // Resets every setting, including ones read successfully before the failure, and
            // clears the file name to "".
            resetDefault();
        }
    }
    
    /**
     * Reverts to default values
     **/
    protected static void resetDefault () {
        closeFileOutput();
        m_outputMethod = OUTPUT_CONSOLE;
        m_outputFileName = "";
        m_enabledTraceMask = EXCEPTION_BIT;
        m_formatMask = TIME_FMT_BIT | PROCESS_FMT_BIT;
        m_showExceptionStack = true;
        m_msgLevel = ERROR_LEVEL_NUM;
        m_output = new PrintWriter(System.out,true);
        m_errOutput = new PrintWriter(System.out,true);
    }

    /**
     * Reads changed properties
     * @param properties -  custom properties to be used  
     **/
    protected static void readProperties
       (Properties properties) {

        // Only names listed in m_traceProperties are looked up. Other keys in properties are
        // ignored, and the order of that list decides which setting is applied last.
        for (int i=0; i < CDAPropertiesDefinitions.m_traceProperties.length; i++) {
            String propName = CDAPropertiesDefinitions.m_traceProperties[i];
            String propVal = properties.getProperty(propName);
            // Absent or empty values leave the current setting in place.
            if ((propVal != null) && 
                (propVal.length() != 0)) {
                if (propName.compareToIgnoreCase(CDAPropertiesDefinitions.TRACE_MASK) == 0) {
                    //enable specified mask
                    enableMask (propVal);
                }
                else {
                    if (propName.compareToIgnoreCase(CDAPropertiesDefinitions.TRACE_LEVEL) == 0) {
                     // Accepts "error", "warning" or a number n stored as n+2. For example "1"
                     // gives 3 (LOG_LEVEL_1_NUM) and "3" gives 5. Any other text throws
                     // NumberFormatException back to Initialize.
                     if (propVal.compareToIgnoreCase(ERROR_LEVEL) == 0)
                         m_msgLevel = ERROR_LEVEL_NUM; 
                     else if (propVal.compareToIgnoreCase(WARNING_LEVEL) == 0)
                         m_msgLevel = WARNING_LEVEL_NUM; 
                            else
                              m_msgLevel = Integer.parseInt(propVal)+2;//new msg level is provided
                    }
                    else if (propName.compareToIgnoreCase(CDAPropertiesDefinitions.TRACE_FORMAT) == 0)
                         enableFormat (propVal);
                    else if (propName.compareToIgnoreCase(CDAPropertiesDefinitions.TRACE_SHOW_EX_STACK) == 0)
                        m_showExceptionStack = Boolean.valueOf(propVal).booleanValue();
                    else if (propName.compareToIgnoreCase(CDAPropertiesDefinitions.TRACE_OUTPUT) == 0){
                        // Any value other than "console" (any case) is taken as a file name.
                        if (propVal.compareToIgnoreCase("console") != 0)
                         //not to console
                         redirectOutput (propVal);
                        else { //console
                          closeFileOutput();
                          m_outputMethod = OUTPUT_CONSOLE;
                          m_output = new PrintWriter(System.out,true);
                          m_errOutput = new PrintWriter(System.out,true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Redirects the output to the specified file
     * @param fileName -  name of the output file  
     **/
    protected static void redirectOutput
       (String fileName) {
        // If the file cannot be opened, the previous writers, method and file name stay unchanged
        // and only a console message is printed.
        try {
          PrintWriter previous = (m_outputMethod == OUTPUT_FILE) ? m_output : null;
          m_output = new PrintWriter(
                           new FileOutputStream(fileName),true);
          if (previous != null)
            previous.close();
          // The name and method are recorded only after the file has opened.
          m_outputFileName = fileName;
          m_outputMethod = OUTPUT_FILE;
          //error output goes to the same file
          m_errOutput = m_output;
        }
        catch (Exception ex) {
        System.out.println ("Failed to create output trace file " + fileName);
        }
    }

    /**
     * Closes the current output writer if it writes to a file
     **/
    private static void closeFileOutput() {
        if (m_outputMethod == OUTPUT_FILE && m_output != null)
            m_output.close();
    }

    /**
     * Is trace enabled
     * @return boolean -  true of trace is enabled 
     **/
    public static boolean isEnabled
       ( ) {
         return m_traceEnabled;
    }

    /**
     * Enables trace 
     **/
    public static synchronized void enable
       ( ) {
         m_traceEnabled = true; 
    }

    /**
     * Disables trace 
     **/
    public static synchronized void disable
       ( ) {
         m_traceEnabled = false; 
    }

    /**
     * get current trace mask
     * @return mask  
     **/
    public static  int getMask
       ( ) {
        return m_enabledTraceMask;
    }

    /**
     * get current level
     * @return level  
     **/
    public static  int getLevel
       ( ) {
        return m_msgLevel;
    }

    /**
     * get output method
     * @return method  
     **/
    public static int getOutputMethod
       ( ) {
        return m_outputMethod;
    }

    /**
     * get output stream handle
     * @return handle  
     **/
    public static PrintWriter getOutputStream
       ( ) {
        return m_output;
    }



    /**
     * enables trace bit according to mask
     * @param propVal - comma delimited list of trace categories to enable  
     **/
    protected static void enableMask
       (String propVal) {
        // Replaces the mask rather than adding to it. Tokens are not trimmed, so in "exception,
        // memory" the " memory" token matches nothing. Unknown names are ignored. KERNEL_BIT and
        // KASSERT_BIT cannot be set by name, only through enableTracing.
        m_enabledTraceMask = 0;
        StringTokenizer st = new StringTokenizer(propVal,",");
        while (st.hasMoreTokens()) {
          String token = st.nextToken();
          if (token.compareToIgnoreCase(EXCEPTION) == 0)
            m_enabledTraceMask |= EXCEPTION_BIT;
          else if (token.compareToIgnoreCase(MEMORY) == 0)
            m_enabledTraceMask |= MEMORY_BIT;
          else if (token.compareToIgnoreCase(XML) == 0)
                    m_enabledTraceMask |= XML_BIT;
          else if (token.compareToIgnoreCase(RESOURCE) == 0)
                    m_enabledTraceMask |= RESOURCE_BIT;
          else if (token.compareToIgnoreCase(LOCATOR) == 0)
                    m_enabledTraceMask |= LOCATOR_BIT;
          else if (token.compareToIgnoreCase(COLLECTION) == 0)
                    m_enabledTraceMask |= COLLECTION_BIT;
          else if (token.compareToIgnoreCase(REFLECTION) == 0)
                    m_enabledTraceMask |= REFLECTION_BIT;
          else if (token.compareToIgnoreCase(JNI) == 0)
                    m_enabledTraceMask |= JNI_BIT;

        }

    }

    /**
     * enable trace format according to mask
     * @param propVal - comma delimited list of trace components to enable  
     **/
    protected static void enableFormat
       (String propVal) {
        // Replaces the format mask. Unknown or space-padded tokens are ignored, so an unmatched
        // list leaves the format empty.
        m_formatMask = 0;
        StringTokenizer st = new StringTokenizer(propVal,",");
        while (st.hasMoreTokens()) {
          String token = st.nextToken();
          if (token.compareToIgnoreCase(TIME_FMT) == 0)
            m_formatMask |= TIME_FMT_BIT;
          else if (token.compareToIgnoreCase(PROCESS_FMT) == 0)
            m_formatMask |= PROCESS_FMT_BIT;
          else if (token.compareToIgnoreCase(MARKER_FMT) == 0)
            m_formatMask |= MARKER_FMT_BIT;
        }

    }


    /**
     * enable particular trace bit 
     * @param trace_bit -  to enable  
     **/
    public static synchronized void enableTracing
       (int trace_bit) {
        // Only adds bits. Nothing here clears one.
        m_enabledTraceMask |= trace_bit;

    }


    /**
     * Marker id is an integer incremented by increment number for each trace start
     * marker is returned 0 if no marker will be present in the trace format
     * @param increment - element of the marker id increments for each trace start
     * @return markerId  
     **/
    public static int getMarkerId
       ( int increment ) {
        //don't do anything if marker is not used
        if ((m_formatMask & MARKER_FMT_BIT) == 0)
         return 0;
        // Returns the id before the increment, so the first marker is 1.
        int result = incrementMarkerId(increment);
        return result;
    }

    /**
     * Increments marker id 
     * @param increment - element of the marker id increments for each trace start
     * @return old marker Id  
     **/
    protected static  synchronized int incrementMarkerId
       (int increment) {
        int result = m_markerId;
        // Wraps before overflow. With m_markerId = MAX_VALUE-5 and increment 5, this returns 1 and
        // stores 6.
        if (Integer.MAX_VALUE - m_markerId <= increment)
            {
            m_markerId = 1;            //start from 1 again
            result = m_markerId;
        }
        m_markerId += increment;
        return result;
    }

    /**
     * Traces the message with formatted parameters
     * @param traceBitMask - bit mask
     * @param level - level of trace 
     * @param marker - marker of trace (0 if no marker is required
     * @param msg - message to trace
     * @param params - params for the message 
     * @param sourceClass - sourceClass of the message 
     **/
    public static synchronized void Trace
          (int traceBitMask,
           int level,
           int marker,
           String msg, 
           Object[] params,
           Class  sourceClass) {
        if (!m_traceEnabled)
            return;
        if (m_output == null) 
            Initialize (0,"",null);
        //return if we don't want to trace this level or bit
        if ((level != ERROR_LEVEL_NUM) &&
            ((((m_enabledTraceMask & traceBitMask) <= 0) &&
            (traceBitMask != -1)) ||
            ((m_msgLevel < level) &&
            (level != -1)))) 
            return;          //don't want to trace that

        // Reaching here means one of two things. Either the level is ERROR_LEVEL_NUM, which always
        // passes. Or the bit is in the enabled mask (traceBitMask -1 skips this test) and level <=
        // m_msgLevel (level -1 skips that test). There are at most seven fields: marker, time,
        // thread, memory, level, class and message.
        String[] fullMsg = new String[7];
        int size = 0;
        //MarkerId
        if ((m_formatMask & MARKER_FMT_BIT) > 0)
            fullMsg[size++] = "M"+marker;
        //Time
        if ((m_formatMask & TIME_FMT_BIT) > 0)
        {
            // Short date and long time in the default locale.
            DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.LONG);
            fullMsg[size++] = df.format(new Date());
        }

        //Process name
        if ((m_formatMask & PROCESS_FMT_BIT) > 0)
            fullMsg[size++] = Thread.currentThread().getName();
        //memory status
        if (((m_enabledTraceMask & MEMORY_BIT) > 0) && 
            ((traceBitMask & MEMORY_BIT) > 0)) 
           fullMsg[size++] = Long.toString(Runtime.getRuntime().totalMemory());
        //level
        if ((level > 0) &&
            (level <= TRACE_LEVEL_NAMES.length))
           fullMsg[size++] = TRACE_LEVEL_NAMES[level-1];
        else 
            fullMsg[size++] = Integer.toString(level);

        //Source Class
        if (sourceClass != null)
            fullMsg[size++] = sourceClass.getName();

        //Message body
        if (params != null)
            fullMsg[size++] = MessageFormat.format(msg,params);
        else
            fullMsg[size++] = msg;

        //now print the message
        for (int i=0; i < size ; i++) {
            // Fields are joined by "|" with no trailing separator. For example, level 3 from
            // thread main prints main|1|my.Cls|text. Levels 1 to 5 print their TRACE_LEVEL_NAMES
            // entry, and any other level such as -1 prints as a number.
            m_output.print(fullMsg[i]);
            if (i < size-1)
                m_output.print("|");
        }
        // Ends the record. The writers are created with autoflush, so println also flushes.
        m_output.println(); //extra new line
    }

    /**
     * Traces the unformatted  message 
     * @param traceBitMask - bit mask
     * @param level - level of trace 
     * @param msg - message to trace
     * @param sourceClass - sourceClass of the message 
     **/
    public static synchronized void Trace
          (int traceBitMask,
           int level,
           String msg, 
           Class  sourceClass) {
        if (m_traceEnabled)
          Trace (traceBitMask,level,0,msg,null,sourceClass);
    }

    /**
     * Traces the unformatted,  unmarked message 
     * @param msg - message to trace
     * @param sourceClass - sourceClass of the message 
     **/
    public static synchronized void Trace
          (String msg, 
           Class  sourceClass) {
        // -1 for both bit and level bypasses the mask and level filters, so this message is
        // written whenever tracing is enabled.
        if (m_traceEnabled)
          Trace (-1,-1,0,msg,null,sourceClass);
    }

    /**
     * Traces the unformatted,  unmarked message 
     * @param msg - message to trace
     * @param sourceInstance - instance of the source class
     **/
    public static synchronized void Trace
          (String msg, 
           Object sourceInstance) {
        // sourceInstance must not be null because its class is taken before tracing.
        if (m_traceEnabled)
          Trace (msg, sourceInstance.getClass());
    }


    /**
     * Traces the exception
     * @param ex - exception to trace
     * @param showStack - show stack flag (will be shown only if m_showExceptionStack is true)
     * @param additionalMessage - additional message
     * @param sourceClass - trace source class
     *
     **/
    public static  synchronized void TraceException
          (Exception ex, 
           boolean showStack,
           String additionalMessage,
           Class  sourceClass) {
        if (m_traceEnabled) {
          // ERROR_LEVEL_NUM passes the filters whatever the enabled mask holds.
          Trace (EXCEPTION_BIT, ERROR_LEVEL_NUM, ex.getMessage(), sourceClass); 
          //Also print error to the error stream
          if (additionalMessage != null) {
              // Goes straight to the System.err captured at class load, not to m_errOutput or the
              // trace file.
              m_stdErr.print (additionalMessage);
              m_stdErr.println();
          }
          m_stdErr.print (ex.getMessage());
          m_stdErr.println();
        
          // The stack needs both the call flag and m_showExceptionStack, and it is written to the
          // trace output. cdaInitialize sets that setting to false.
          if (m_showExceptionStack && showStack)
            ex.printStackTrace(m_output);
        }
    }

    /**
     * Traces the exception
     * @param ex - exception to trace
     * @param showStack - show stack flag (will be shown only if m_showExceptionStack is true)
     * @param sourceClass - trace source class
     *
     **/
    public static  synchronized void TraceException
          (Exception ex, 
           boolean showStack,
           Class  sourceClass) {
        if (m_traceEnabled)
          TraceException (ex,showStack,null,sourceClass);
    }

    /**
     * Traces the message from Kernel
     * @param level message level
     * @param message message to trace
     * @param sourceClass trace source class
     *
     **/
    public static void trace_Kernel
          (int level,
           String message, 
           Class  sourceClass) {
        // KERNEL_BIT is only enabled through enableTracing, so non-error kernel messages are
        // dropped unless that has been called.
        if (m_traceEnabled)
          Trace (KERNEL_BIT,level,message,sourceClass);
    }

    /**
     * Traces the message from KASSERT
     * @param level message level
     * @param message message to trace
     * @param sourceClass trace source class
     *
     **/
    public static void trace_KASSERT
          (int level,
           String message, 
           Class  sourceClass) {
        if (m_traceEnabled)
          Trace (KASSERT_BIT,level,message,sourceClass);
    }


    /** 
     * Shows current trace settings
     * @param out stream to output results to
     **/
    protected static void showSettings
       (PrintWriter out) {
       out.println("TRACE SETTINGS:");
       if (m_traceEnabled) 
         out.println("Enabled");
       else
          out.println("Disabled");
       // Method, mask and format print as plain numbers. For example, mask 3 means exception plus
       // memory.
       out.println("Output method: "+m_outputMethod);
       out.println("Output file:   "+m_outputFileName);
       out.println("Level:         "+m_msgLevel);
       out.println("Show stack:    "+m_showExceptionStack);
       out.println("Mask:          "+m_enabledTraceMask);
       out.println("Format:        "+m_formatMask);
       out.print("Output handle: "+m_output);
       out.println();
   }
   
    /** 
     * For testing purposes, runs the trace initialization
     **/
    public static void main(String[] args) {
       showSettings(new PrintWriter(System.out,true));
       Properties testProps = new Properties();
       testProps.put(CDAPropertiesDefinitions.TRACE_FORMAT,"time,marker,process"); 
       testProps.put(CDAPropertiesDefinitions.TRACE_MASK,"exception,memory");  
       testProps.put(CDAPropertiesDefinitions.TRACE_LEVEL,"3");      
       testProps.put(CDAPropertiesDefinitions.TRACE_OUTPUT,"c:\\temp\\rsetracemain.log");    
       testProps.put(CDAPropertiesDefinitions.TRACE_SHOW_EX_STACK,"false");  
       // Initialize opens the fileName argument first, then the TRACE_OUTPUT property redirects to
       // its own file, so the property file receives the output.
       Initialize(OUTPUT_FILE,"c:\\temp\\rsemain2.log",testProps);
       showSettings(new PrintWriter(System.out,true));
    }

}
