package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.UsageException;

/**
 * Runs commands: sends each APDU a command builds until the command is over, and returns its
 * result. Only plain commands run: no secure messaging session can be set up here, since the
 * secure messaging manager's hidden strings keep it from loading.
 */
enum MIFAREPrimeCommandController {
    INS;

    Object executeCommand(AbstractMIFAREPrimeCommand command) {
        if (command.isAuthenticationRequired()) {
            throw new UsageException("The command needs an authenticated session");
        }
        do {
            command.handleResponse(MIFAREPrimeAPDUHandler.INS.transceive(command.generateAPDU(MFPCard.APDUFormat.ISO7816)));
        } while (!command.isExecutionOver());
        return command.returnResponse();
    }
}
