package com.ibm.uspm.cda.kernel.parser;

import com.ibm.uspm.cda.kernel.AbsoluteLocator;
import com.ibm.uspm.cda.kernel.Adapter;
import com.ibm.uspm.cda.kernel.ArtifactArgument;
import com.ibm.uspm.cda.kernel.ArtifactLocator;
import com.ibm.uspm.cda.kernel.ArtifactLocatorType;
import com.ibm.uspm.cda.kernel.ArtifactType;
import com.ibm.uspm.cda.kernel.RSEKernelException;
import com.ibm.uspm.cda.kernel.RelativeLocator;
import com.ibm.uspm.cda.kernel.Session;
import com.ibm.uspm.cda.kernel.TypeContainer;
import com.ibm.uspm.cda.kernel.collections.AdapterCollection;
import com.ibm.uspm.cda.kernel.collections.ArtifactArgumentCollection;

import java.util.Vector;

/**
 * This is the parser for internal artifact IDs
 */
public class LocatorParser extends Parser
{
	/**
	 * Last locator built. Each further constructor chains onto it, so after parsing it is the end
	 * of the chain. It is null until a parse method runs.
	 */
	private ArtifactLocator m_locator;

	public LocatorParser(Scanner scanner)
	{
		super(scanner);
	}

	public void beginParsing() throws Exception
	{
	}

	/**
	 *  @return the artifact locator built by this parser
	 */
	public ArtifactLocator getLocator()
	{
		return m_locator;
	}


	/**
	 *	<RELATIVE LOCATOR> ::= ( <LOCATOR CONSTRUCTOR> )+
	 *	<LOCATOR CONSTRUCTOR> ::= <LOCATOR DISPLAY NAME> | <LOCATOR ID>
	 *  @param pkRelativeLocator the relative locator in which the locator will be retrieved
	 */
	protected void parseRelativeLocator(ArtifactLocator pkRelativeLocator) throws Exception
	{
		// Constructors resolve their types in the context locator's own type container, and the
		// first one is made relative to pkRelativeLocator.
		TypeContainer pkTypeContainer = pkRelativeLocator.getTypeContainer();
		parseMultipleConstructors(pkTypeContainer, pkRelativeLocator);
	}

	/**
	 * 	<ABSOLUTE LOCATOR> ::= <LOCATOR SCOPE> <Bar> <LOCATOR CONSTRUCTOR> ( <Bar> <LOCATOR CONSTRUCTOR> )*
	 *	<LOCATOR CONSTRUCTOR> ::= <LOCATOR DISPLAY NAME> | <LOCATOR ID>
	 *	<LOCATOR SCOPE> ::= <IDENTIFIER>
	 */
	protected void parseAbsoluteLocator(Session session) throws Exception
	{
		// extract the scope name
		String adapterName = acceptStringOrIdentifier(10, null);

		// lookup the adapter
		AdapterCollection adapters = (AdapterCollection) session.getAdapters();
		
		// A missing scope name fails with exception code 10 above. A scope name with no matching
		// adapter fails with code 5.
		Adapter adapter = adapters.find(adapterName);
		if (adapter == null)
			throw new RSEKernelException(5);

		// this may be a stand-alone parser
		if (!(adapter.areArtifactTypesDeclared()))
			adapter.declareArtifactTypes();

		// Artifact types are declared before any lookup because resolveLocatorTypes searches the
		// adapter for them. The scope must be followed by a bar before the first constructor.
		acceptToken(RCToken.RCTokenCode.tokBar);
		// A null context makes the first constructor an absolute locator rooted in the adapter.
		parseMultipleConstructors(adapter, null);
	}

	/**
	 * This parses the locator.
	 *  @param pkTypeContainer the target type container
	 *	@param pContextLocator the locator in the relative situation, or null in the absolute situation
	 */
	private void parseMultipleConstructors(
		TypeContainer pkTypeContainer,
		ArtifactLocator pContextLocator)
		throws Exception
	{
		// Every failure to build a constructor surfaces as exception code 4. This includes a
		// display-name locator whose construction cannot be finalized.
		m_locator = parseConstructor(pkTypeContainer, pContextLocator);
		if (m_locator == null)
			throw new RSEKernelException(4);

		do
		{
			// Only end of input ends the chain, and any token other than a bar after a constructor
			// raises the default error. A trailing bar, as in "T(a=1)|", reaches parseConstructor
			// at end of input and fails with code 4.
			if (this.getCurrentTokenCode() == RCToken.RCTokenCode.tokEOF)
				// no more
				return;
			else
			{
				acceptToken(RCToken.RCTokenCode.tokBar);
				// chain onto the previous locator
				m_locator = parseConstructor(pkTypeContainer, m_locator);
			}
		}
		while (m_locator != null);

		// Reached only when a chained constructor returned null.
		throw new RSEKernelException(4);
	}

	/**
	 *	<LOCATOR CONSTRUCTOR> ::= <LOCATOR DISPLAY NAME> | <LOCATOR ID>
	 *	This parses the locator and the entire chain.
	 *  @param pkTypeContainer the target type container
	 *  @return the new locator that was created
	 */
	private ArtifactLocator parseConstructor(
		TypeContainer pkTypeContainer,
		ArtifactLocator pContextLocator)
		throws Exception
	{
		// An integer starts the locator-ID form, e.g. "3.1|T(x,y)", and an identifier starts the
		// display-name form. A quoted string cannot start a constructor, although it is accepted
		// as a type name later on.
		switch (this.getCurrentTokenCode())
		{
			case RCToken.RCTokenCode.tokInteger :
				{
					Vector locatorIDVector = new Vector();							// the vector of locator IDs
					Vector locatorTypeVector = new Vector();						// this vector holds the locator types resolved for the IDs
					Vector argumentValueVector = new Vector();						// this vector holds the argument values
					// accept the locator IDs
					parseLocatorID(locatorIDVector);

					// accept the separator
					acceptToken(RCToken.RCTokenCode.tokBar);
					// accept the artifact type name and the argument values
					String artifactTypeName = parseLocatorIDConstructor(argumentValueVector);

					// resolve the different locator types
					resolveLocatorTypes(locatorTypeVector, artifactTypeName, locatorIDVector, pkTypeContainer);

					// create the right sequence of locators, then initialize the arguments
					return constructLocator(locatorIDVector, locatorTypeVector, argumentValueVector, pkTypeContainer, pContextLocator);
				}
			case RCToken.RCTokenCode.tokIdentifier :
				return parseDisplayNameConstructor(pkTypeContainer, pContextLocator);
			default :
				throw new RSEKernelException(4);
		}
	}

	/**
	 *	<LOCATOR DISPLAY NAME> ::= <LOCATOR NAME> <LParen> <LOCATOR DISPLAY ARGUMENTS> ( <Comma> <LOCATOR DISPLAY ARGUMENTS> )* <RParen>
	 *  This creates a relative locator if a context locator is given, otherwise
	 *	an absolute locator in the target type container.
	 *  @param pkTypeContainer the target type container
	 *	@param pContextLocator the locator in the relative situation, or null in the absolute situation
	 *  @return the new locator that was created, or null if its construction could not be finalized
	 */
	private ArtifactLocator parseDisplayNameConstructor(
		TypeContainer pkTypeContainer,
		ArtifactLocator pContextLocator)
		throws Exception
	{
		// The type name may be a quoted string here. The locator is created before its arguments
		// so that each argument can be added by name.
		String artifactTypeName = acceptStringOrIdentifier();
		acceptToken(RCToken.RCTokenCode.tokLParen);
		ArtifactLocator locator;

		if (pContextLocator != null)
			locator = new RelativeLocator(artifactTypeName, pContextLocator);
		else
			locator = new AbsoluteLocator(artifactTypeName, pkTypeContainer);

		// This returns at once on ')'. So "T()" gives a locator with no arguments, and a trailing
		// comma as in "T(a=1,)" is accepted.
		parseDisplayNameArgument(locator);

		while (this.getCurrentTokenCode() != RCToken.RCTokenCode.tokRParen)
		{
			acceptToken(RCToken.RCTokenCode.tokComma);
			parseDisplayNameArgument(locator);
		}
		acceptToken(RCToken.RCTokenCode.tokRParen);
		// A false result from finalizeConstruction yields null, which the caller turns into
		// exception code 4.
		if (!(locator.finalizeConstruction(false)))
			return null;
		else
			return locator;
	}

	/**
	 *	<LOCATOR DISPLAY ARGUMENTS> ::= <IDENTIFIER> <Equal> <IDENTIFIER | STRING | INTEGER>
	 *  @param pLocator the locator for which the argument must be parsed
	 */
	private void parseDisplayNameArgument(ArtifactLocator pLocator)
		throws Exception
	{
		if (this.getCurrentTokenCode() == RCToken.RCTokenCode.tokRParen)
			// no more
			return;

		String argumentName = acceptStringOrIdentifier();
		acceptToken(RCToken.RCTokenCode.tokEqual);
		String argumentValue = parseDisplayNameArgumentValue();
		pLocator.addArgument(argumentName, argumentValue);
	}
	/**
	 * This is used to parse the display name argument value, which is either
	 * a string, identifier or integer.
	 * @return the value
	 */
	private String parseDisplayNameArgumentValue() throws Exception
	{
		String argumentValue;
		switch (this.getCurrentTokenCode())
		{
		// Integer values are kept as their token text, so "007" stays "007". Any token that is not
		// an integer, string or identifier raises the default error.
		case RCToken.RCTokenCode.tokInteger :
				argumentValue = this.acceptToken(RCToken.RCTokenCode.tokInteger);
				break;
		default :
				argumentValue = acceptStringOrIdentifier();
		}
		return argumentValue;
	}
	/**
	 *	<LOCATOR ID> ::= <INTEGER> ( <Dot> <INTEGER> )*
	 *	Fills the Vector with Integer instances that contain the locator ids
	 */
	private void parseLocatorID(Vector locatorIDVector) throws Exception
	{
		// first, we must receive at least an integer
		int iLocatorID;

		// The first ID is known to be an integer because parseConstructor switched on it.
		iLocatorID = acceptInteger();
		locatorIDVector.add(new Integer(iLocatorID));

		// then, check to see if there are supplementary dots
		while (getCurrentTokenCode() != RCToken.RCTokenCode.tokBar)
		{
			// IDs continue until the bar. End of input here fails with the default end-of-input
			// error.
			acceptToken(RCToken.RCTokenCode.tokDot);
			iLocatorID = acceptInteger();
			locatorIDVector.add(new Integer(iLocatorID));
		}
	}

	/**
	 *	<locator id arguments> ::= <argument_value> ( <Comma> <argument_value> )*
	 * 	Accepts the artifact type name first, then the parenthesized argument values
	 */
	private String parseLocatorIDConstructor(Vector argumentValueVector)
		throws Exception
	{
		// the artifact type name is up front
		String artifactTypeName = acceptStringOrIdentifier();
		// Values are positional, not named, and at least one is required, so "T()" raises the
		// default error.
		acceptToken(RCToken.RCTokenCode.tokLParen);
		String paramValue = parseDisplayNameArgumentValue();

		argumentValueVector.add(paramValue);

		while (this.getCurrentTokenCode() != RCToken.RCTokenCode.tokRParen)
		{
			acceptToken(RCToken.RCTokenCode.tokComma);
			paramValue = parseDisplayNameArgumentValue();
			argumentValueVector.add(paramValue);
		}
		acceptToken(RCToken.RCTokenCode.tokRParen);
		return artifactTypeName;
	}

	/**
	 * This resolves the locator type of every locator id, starting from the last
	 * one in the target artifact type and walking down the relative artifact types.
	 */
	private void resolveLocatorTypes(
		Vector locatorTypeVector,
		String targetArtifactTypeName,
		Vector locatorIDVector,
		TypeContainer typeContainer)
		throws Exception
	{
		// this is the boundary case
		int iCurrentLocatorIndex = locatorIDVector.size() - 1;
		ArtifactLocatorType pArtifactLocatorType;
		// clear the locator type vector
		locatorTypeVector.clear();
		// setSize fills the vector with nulls so that types can be stored from the last index
		// downward.
		locatorTypeVector.setSize(locatorIDVector.size());

		// Example: for IDs [3, 1] and type T, index 1 gets T's locator type for 1. Index 0 gets
		// the locator type for 3 in the artifact type that the first locator type is relative to.
		ArtifactType artifactType = typeContainer.findArtifactType(targetArtifactTypeName);
		if (artifactType == null)
			// the type name is not good
			throw new RSEKernelException(4);

		// the last locator id belongs to the target artifact type
		pArtifactLocatorType = artifactType.findLocatorType((Integer) locatorIDVector.get(iCurrentLocatorIndex));
		// An unknown type name or ID fails with code 4 at every step.
		if (pArtifactLocatorType == null)
			throw new RSEKernelException(4);
		// otherwise, the locator type was found
		locatorTypeVector.setElementAt(pArtifactLocatorType, iCurrentLocatorIndex);
		iCurrentLocatorIndex--;

		// got that! now, walk down the hierarchy
		for (;
			iCurrentLocatorIndex >= 0;
			iCurrentLocatorIndex--)
		{
			// this is the code that gets the underlying locator type for an underlying locator
			// artifact type

			artifactType = pArtifactLocatorType.getKRelativeArtifactType();
			// now, artifact type cannot be null
			if (artifactType == null)
				throw new RSEKernelException(4);

			// Each step moves to the artifact type the previous locator type is relative to, so
			// index 0 ends at the outermost locator type.
			pArtifactLocatorType = artifactType.findLocatorType((Integer) locatorIDVector.get(iCurrentLocatorIndex));
			if (pArtifactLocatorType == null)
				throw new RSEKernelException(4);

			// the locator type was found
			locatorTypeVector.setElementAt(pArtifactLocatorType, iCurrentLocatorIndex);
		}
	}

	/**
	 * This constructs a sequence of locators and assign them the arguments.
	 */
	private ArtifactLocator constructLocator(
		Vector locatorIDVector,
		Vector locatorTypeVector,
		Vector argumentValueVector,
		TypeContainer typeContainer,
		ArtifactLocator contextLocator)
		throws Exception
	{
		// Values are handed out in order. With local argument counts of 2 and 1 and values [a, b,
		// c], the first locator gets a and b and the second gets c. Values beyond that total are
		// left unused.
		int iCurrentLocatorID = 0;
		int iCurrentArgumentID = 0;

		// check the size of the vector first
		if (locatorIDVector.size() == 0)
			throw new RSEKernelException(4);

		// get the first locator absolute or not
		ArtifactLocator currentLocator;
		// Index 0 is the outermost locator. Only it is attached to the context, or made absolute
		// when there is no context.
		if (contextLocator == null)
			currentLocator = new AbsoluteLocator((ArtifactLocatorType) locatorTypeVector.elementAt(0), typeContainer);
		else
			currentLocator =
				new RelativeLocator((ArtifactLocatorType) locatorTypeVector.elementAt(0), contextLocator);
		// chew the arguments now
		iCurrentArgumentID = initializeLocator(currentLocator, argumentValueVector, iCurrentArgumentID);
		iCurrentLocatorID++;

		// now that we have the first one, we must construct the rest
		for (;
			iCurrentLocatorID < locatorTypeVector.size();
			iCurrentLocatorID++)
		{
			// Each further locator wraps the previous one, so the returned locator belongs to the
			// last ID.
			currentLocator = new RelativeLocator(
				(ArtifactLocatorType) locatorTypeVector.elementAt(iCurrentLocatorID),
				currentLocator);
			// initialize the local arguments
			iCurrentArgumentID = initializeLocator(currentLocator, argumentValueVector, iCurrentArgumentID);
		}
		// return the last locator created
		return currentLocator;
	}


	/**
	 * Initialize a locator given a vector of arguments, starting at the current id
	 * @return the current index in the arguments
	 */
	private int initializeLocator(
		ArtifactLocator currentLocator,
		Vector argumentValueVector,
		int iCurrentArgumentID)
		throws Exception
	{
		// iterate over the arguments for that new artifact locator
		ArtifactArgumentCollection locatorArguments = currentLocator.getLocalArguments();
		// Fewer values than the chain's local arguments raise code 4.
		int count = locatorArguments.getCount();
		for (int i = 0; i < count; i++)
		{
			// this is the boundary case
			if (iCurrentArgumentID >= argumentValueVector.size())
				throw new RSEKernelException(4);
			ArtifactArgument artifactArgument = locatorArguments.getKItem(i);
			// assign the value into the ArtifactArgument
			artifactArgument.setValue(argumentValueVector.elementAt(iCurrentArgumentID));
			iCurrentArgumentID++;
		}
		// The returned index is where the next locator's values start.
		return iCurrentArgumentID;
	}
}
